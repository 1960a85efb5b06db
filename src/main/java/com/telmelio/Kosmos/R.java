package com.telmelio.Kosmos;

public final class R {
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class color {
        public static final int black_color=0x7f060002;
        public static final int gray_color=0x7f060001;
        public static final int white_color=0x7f060000;
    }
    public static final class drawable {
        public static final int f1=0x7f020000;
        public static final int f10=0x7f020001;
        public static final int f11=0x7f020002;
        public static final int f12=0x7f020003;
        public static final int f13=0x7f020004;
        public static final int f14=0x7f020005;
        public static final int f15=0x7f020006;
        public static final int f16=0x7f020007;
        public static final int f17=0x7f020008;
        public static final int f18=0x7f020009;
        public static final int f19=0x7f02000a;
        public static final int f2=0x7f02000b;
        public static final int f20=0x7f02000c;
        public static final int f21=0x7f02000d;
        public static final int f22=0x7f02000e;
        public static final int f23=0x7f02000f;
        public static final int f24=0x7f020010;
        public static final int f25=0x7f020011;
        public static final int f26=0x7f020012;
        public static final int f27=0x7f020013;
        public static final int f28=0x7f020014;
        public static final int f29=0x7f020015;
        public static final int f3=0x7f020016;
        public static final int f30=0x7f020017;
        public static final int f31=0x7f020018;
        public static final int f32=0x7f020019;
        public static final int f33=0x7f02001a;
        public static final int f34=0x7f02001b;
        public static final int f35=0x7f02001c;
        public static final int f36=0x7f02001d;
        public static final int f37=0x7f02001e;
        public static final int f38=0x7f02001f;
        public static final int f39=0x7f020020;
        public static final int f4=0x7f020021;
        public static final int f5=0x7f020022;
        public static final int f6=0x7f020023;
        public static final int f7=0x7f020024;
        public static final int f8=0x7f020025;
        public static final int f9=0x7f020026;
        public static final int ic_launcher=0x7f020027;
    }
    public static final class id {
        public static final int PhoneImageGrid=0x7f070009;
        public static final int current_value=0x7f070000;
        public static final int itemCheckBox=0x7f070005;
        public static final int max_value=0x7f070003;
        public static final int min_value=0x7f070002;
        public static final int seek_bar=0x7f070001;
        public static final int thumbImage=0x7f070004;
        public static final int selectBtn=0x7f070006;
        public static final int selected_value=0x7f070007;
        public static final int unselectBtn=0x7f070008;
    }
    public static final class layout {
        public static final int dialogslider=0x7f030000;
        public static final int galleryitem=0x7f030001;
        public static final int grid=0x7f030002;
    }
    public static final class string {
        public static final int PicturesSummary=0x7f050007;
        public static final int PicturesTitle=0x7f050006;
        public static final int RandomSummary=0x7f050009;
        public static final int RandomTitle=0x7f050008;
        public static final int SlideShowTitle=0x7f050005;
        public static final int app_name=0x7f050001;
        public static final int btnSelectAll=0x7f05000b;
        public static final int btnUnselectAll=0x7f05000c;
        public static final int description=0x7f050002;
        public static final int dialog_title=0x7f050004;
        public static final int hello=0x7f050000;
        public static final int pictAlertMessage=0x7f05000f;
        public static final int pictAlertTitle=0x7f05000e;
        public static final int pictSelectedMessage=0x7f05000d;
        public static final int picturePrefix=0x7f05000a;
        public static final int secondsLbl=0x7f050010;
        public static final int summary=0x7f050003;
    }
    public static final class styleable {
        /** 
         Attributes that can be used with a _SeekBarPreference.
           @see #_SeekBarPreference_maxValue
           @see #_SeekBarPreference_minValue
         */
        public static final int[] _SeekBarPreference = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.telmelio.Kosmos.R.attr#maxValue}
          attribute's value can be found in the {@link #_SeekBarPreference} array.
        */
        public static final int _SeekBarPreference_maxValue = 1;
        /**
          <p>This symbol is the offset where the {@link com.telmelio.Kosmos.R.attr#minValue}
          attribute's value can be found in the {@link #_SeekBarPreference} array.
        */
        public static final int _SeekBarPreference_minValue = 0;
    };
    public static final class xml {
        public static final int samplepreferences=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
