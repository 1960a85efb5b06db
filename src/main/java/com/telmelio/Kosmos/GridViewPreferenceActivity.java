/*
 * Shows each drawable that BitmapUtil.GetArrayImagesIds finds for prefix "f" as a 48x48 thumbnail
 * with a checkbox, and saves the checked flags to the default shared preferences under
 * "Img_<index>" keys. onCreate builds an ImageAdapter whose initialize() fetches the IDs, reads
 * the stored flags through LoadSettings and decodes the bitmaps into the static images list. The
 * buttons and the checkboxes update images and the static selectedCount shown in the label. Back
 * saves the flags only when at least one is checked.
 */
package com.telmelio.Kosmos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewPreferenceActivity extends Activity   {

	private static final String IMAGE_PREFIX="f" ;
	
	 /**
	  * Drawable resource IDs in BitmapUtil's order; a position here is an item's id and the number
	  * in its "Img_" key.
	  */
	 private static ArrayList<Integer> arrThumbnails = new ArrayList<Integer>();
	 
	 private static ArrayList<ImageItem> images = new ArrayList<ImageItem>();

	 private static ArrayList<Boolean> selections = new ArrayList<Boolean>();
	 /**
	  * Count of checked items shown by UpdateSelectionsLbl; set by LoadSettings and both buttons,
	  * moved by one per checkbox click.
	  */
	 private static int selectedCount = 0 ;
	 private static SharedPreferences mPrefs;
	 
	 private GridView imagegrid;

	 public ImageAdapter imageAdapter;
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);

	
	  setContentView(R.layout.grid);

	 imageAdapter = new ImageAdapter();
	 
	 // Must run before setAdapter so getCount and getView already see filled lists.
	 imageAdapter.initialize();


	  imagegrid = findViewById(R.id.PhoneImageGrid);
	  imagegrid.setAdapter(this.imageAdapter);
	   
	  Button selectBtn = findViewById(R.id.selectBtn);
	  selectBtn.setOnClickListener(new View.OnClickListener() {

	   @Override
	   public void onClick(View v) {
		   for (int i = 0; i < images.size(); i++) 
	       {
			   images.get(i).selection = true ;
	       }
		   selectedCount = images.size();
		   imageAdapter.notifyDataSetChanged(); 
	   }
	  });

	  Button unSelectBtn = findViewById(R.id.unselectBtn);
	  unSelectBtn.setOnClickListener(new View.OnClickListener() {

	   @Override
	   public void onClick(View v) {
		   selectedCount = 0 ;
		   for (int i = 0; i < images.size(); i++) 
	       {
			   images.get(i).selection = false ;
	       }
		   imageAdapter.notifyDataSetChanged();   
	   }
	  });
 }
 
 public void UpdateSelectionsLbl()
 {
	 TextView txtView = findViewById(R.id.selected_value);
	 // The format gets the count and a plural suffix: 1 gives "", any other count such as 3 gives
	 // "s".
	 txtView.setText(String.format(getBaseContext().getResources().getString(R.string.pictSelectedMessage), selectedCount,(selectedCount == 1 ? "" : "s") ));
 }
 
 @Override
 protected void onDestroy() {
 super.onDestroy ();
 }

 @Override
 protected void onPause() {
	 super.onPause();
}

 private  Boolean CheckSelection()
 {
	 int selectedCount = 0;
	 for(int i=0;i<images.size(); i++)
	 {
		 if(images.get(i).selection)
			 selectedCount++;
	 }
	 
	 return selectedCount > 0;
 }
 
 @Override
 public void onBackPressed() {

     // With nothing selected, back only shows the alert and the activity stays open; otherwise the
     // flags are saved first, then super.onBackPressed() finishes it.
     if(!CheckSelection())
     {
    	 new AlertDialog.Builder(this)
         .setTitle(R.string.pictAlertTitle)
         .setMessage(R.string.pictAlertMessage)
         .setNegativeButton(android.R.string.ok, null)
         .create().show();
     }
     else
     {
    	 SaveSettings();
    	 super.onBackPressed();
     }
 }
 
 /**
  *  Persists settings
  */
 private  Boolean SaveSettings()
 {
		SharedPreferences.Editor ed=mPrefs.edit();

        String key;
	  for(int i=0;i<images.size(); i++)
	  {
		  // For each item, drops any entry keyed by the bare index and writes the flag under
		  // "Img_<index>"; item 3 removes "3" and sets "Img_3".
		  key = "" + images.get(i).id;
		  ed.remove(key);
		  
		  key = "Img_" + images.get(i).id ;
		  ed.putBoolean(key, images.get(i).selection);
	  }
 	  
       return ed.commit();
 }
 
 /**
  * Loads the image selection settings from the preferences.
  */

 public static void LoadSettings(Context  context)
 {
	 mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	 selections.clear();
	 
	 selectedCount = 0;
	 Boolean isChecked;
	 // Walks arrThumbnails, so it must already be filled; keys never saved default to true, so on
	 // a first run every image counts as selected.
	 for (int i = 0; i < arrThumbnails.size() ; i++) 
     {
		isChecked = mPrefs.getBoolean("Img_"+i , true);
		selections.add(isChecked);
		if(isChecked)
		 selectedCount++;
     }
 }
	
public class ImageAdapter extends BaseAdapter {
 private Context mContext;

 public ImageAdapter(){
 mContext = getApplicationContext();
 
 }
 public void initialize()
 {
	
	 images.clear();
	 arrThumbnails = BitmapUtil.GetArrayImagesIds(IMAGE_PREFIX);
	  
	 LoadSettings(mContext);

	 
	 for (int i = 0; i < arrThumbnails.size() ; i++) 
    {
      ImageItem imageItem = new ImageItem();
      imageItem.id = i ;
      imageItem.img = BitmapUtil.decodeBitmapFromResource(GridViewPreferenceActivity.this.getResources(), arrThumbnails.get(i), 48, 48);
      // selections lines up with i because LoadSettings just walked the same arrThumbnails.
      imageItem.selection = selections.get(i);
      images.add(imageItem);
    }

	 
 }

 @Override
 public int getCount() {
  return arrThumbnails.size();
 }

 @Override
 public Object getItem(int position) {
  return null;
 }

 @Override
 public long getItemId(int position) {
  return arrThumbnails.get(position);
 }

 @Override
 public View getView(int position, View convertView, ViewGroup  parent) {
  
  ViewHolder holder;
  
  if (convertView == null)
       {
       holder = new ViewHolder();
       convertView = getLayoutInflater().inflate(R.layout.galleryitem, null);
       holder.imageview = convertView.findViewById(R.id.thumbImage);
       
       holder.checkbox = convertView.findViewById(R.id.itemCheckBox);
       
       convertView.setTag( holder );
       }
       else
       {
       holder = (ViewHolder) convertView.getTag();
       }

  ImageItem item = images.get(position);
  
  // The checkbox's view id is set to the position so the click listener can recover which item it
  // belongs to.
  holder.checkbox.setId(position);
  holder.imageview.setId(position);
  holder.checkbox.setChecked(item.selection);
  // A fresh listener on each bind replaces the previous one, so a recycled checkbox acts on its
  // current position.
  holder.checkbox.setOnClickListener(new View.OnClickListener() {
   
   @Override
   public void onClick(View v)  {
     CheckBox cb = (CheckBox) v;
     int id = cb.getId();

    
     // Toggles the stored flag from its previous value and moves selectedCount by one to match,
     // then mirrors the flag into selections.
     if (images.get(id).selection)  {
    	 images.get(id).selection = false;
    	 selectedCount--;
    	
     } else {    
       cb.setChecked(true);
       images.get(id).selection = true;
       selectedCount++;
      }
    
     selections.set(id,images.get(id).selection);

     UpdateSelectionsLbl();
     
   }
  });

  // Refreshing the label on each bind makes notifyDataSetChanged from the buttons also update the
  // shown count.
  UpdateSelectionsLbl();
  
  holder.imageview.setImageBitmap(item.img);
  holder.checkbox.setChecked(item.selection);

  
  return convertView;
 }
}

class ViewHolder {
 ImageView imageview;
 CheckBox checkbox;

}
/**
 * id is the position in arrThumbnails, not a resource ID; selection is the checked flag.
 */
class ImageItem
	 {
	 Bitmap img;
	 boolean selection;
	 int id;
	 }
}
