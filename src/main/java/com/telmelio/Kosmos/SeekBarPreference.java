/*
 * Holds an int between minValue and maxValue that the user edits on a seek bar inside the
 * preference dialog. The bar only counts from 0, so its progress is always the value minus
 * minValue, and every place that reads or writes it adds or subtracts minValue. The constructor
 * fixes the bounds and the dialog layout, and onSetInitialValue loads the starting value. Each
 * time the dialog opens, onBindDialogView rebuilds the bar from currentValue, and onDialogClosed
 * turns the bar's final position back into a value.
 */
package com.telmelio.Kosmos;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * An int preference chosen on a seek bar between minValue and maxValue, in a dialog. The value
 * is persisted only when the dialog is confirmed.
 */
public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	private final int minValue;
	private final int maxValue;
	private int currentValue;
	private SeekBar seekBar;
	private TextView currentValueText;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable._SeekBarPreference);
		// Without the attributes the range is 0 to 100.
		minValue = a.getInt(R.styleable._SeekBarPreference_minValue, 0);
		maxValue = a.getInt(R.styleable._SeekBarPreference_maxValue, 100);
		a.recycle();
		// minValue is the fallback that onSetInitialValue passes to getPersistedInt when nothing
		// has been stored yet.
		currentValue = minValue;
		setDialogLayoutResource(R.layout.dialogslider);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, minValue);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// With no persisted value, the default comes from onGetDefaultValue as a boxed int.
		currentValue = restorePersistedValue ? getPersistedInt(currentValue) : (Integer) defaultValue;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		currentValueText = view.findViewById(R.id.current_value);
		((TextView) view.findViewById(R.id.min_value)).setText(String.valueOf(minValue));
		((TextView) view.findViewById(R.id.max_value)).setText(String.valueOf(maxValue));
		seekBar = view.findViewById(R.id.seek_bar);
		// With a range of 1 to 60, the bar runs from 0 to 59, and progress 9 stands for 10.
		seekBar.setMax(maxValue - minValue);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(currentValue - minValue);
		// This fills the label even when setProgress left the progress unchanged and so never
		// called the listener.
		onProgressChanged(seekBar, seekBar.getProgress(), false);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		currentValueText.setText((progress + minValue) + " " + getContext().getString(R.string.secondsLbl));
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// seekBar is only set in onBindDialogView, so this relies on the dialog having been bound
		// before it closes.
		int value = seekBar.getProgress() + minValue;
		// A change listener that returns false keeps the old value unsaved.
		if (positiveResult && callChangeListener(value)) {
			currentValue = value;
			persistInt(value);
		}
	}
}
