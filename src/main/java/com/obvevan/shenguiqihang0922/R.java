package com.obvevan.shenguiqihang0922;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020001;
        public static final int btn=0x7f020002;
        public static final int bts=0x7f020003;
        public static final int icon=0x7f020000;
        public static final int menubutton=0x7f020004;
        public static final int off=0x7f020005;
        public static final int on=0x7f020006;
        public static final int onoff_bg=0x7f020007;
    }
    public static final class id {
        public static final int adView=0x7f050008;
        public static final int frameLayout=0x7f050000;
        public static final int free=0x7f050006;
        public static final int glSurface=0x7f050001;
        public static final int linearLayout1=0x7f050002;
        public static final int quit=0x7f050007;
        public static final int selectmap=0x7f050005;
        public static final int startgame=0x7f050003;
        public static final int textView1=0x7f050004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int mainactivyty=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int music_btn1=0x7f040009;
        public static final int music_btn2=0x7f04000a;
        public static final int music_msg=0x7f040008;
        public static final int music_title=0x7f040007;
        public static final int popup_btn1=0x7f040004;
        public static final int popup_btn2=0x7f040005;
        public static final int popup_btn3=0x7f040006;
        public static final int popup_msg=0x7f040003;
        public static final int popup_title=0x7f040002;
    }
}
