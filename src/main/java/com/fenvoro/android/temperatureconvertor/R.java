package com.fenvoro.android.temperatureconvertor;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int background=0x7f020001;
        public static final int copy=0x7f020002;
        public static final int green=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int orange=0x7f020005;
        public static final int red=0x7f020006;
        public static final int selector=0x7f020007;
        public static final int selector2=0x7f020008;
        public static final int selector3=0x7f020009;
    }
    public static final class id {
        public static final int adView=0x7f050000;
        public static final int btn0=0x7f050013;
        public static final int btn1=0x7f05000c;
        public static final int btn2=0x7f05000d;
        public static final int btn3=0x7f05000e;
        public static final int btn4=0x7f050010;
        public static final int btn5=0x7f050011;
        public static final int btn6=0x7f050012;
        public static final int btn7=0x7f050014;
        public static final int btn8=0x7f050015;
        public static final int btn9=0x7f050016;
        public static final int btnCancel=0x7f050018;
        public static final int btnDot=0x7f050017;
        public static final int btnMinus=0x7f05000f;
        public static final int etCelsius=0x7f050001;
        public static final int etDelisle=0x7f050007;
        public static final int etFahrenheit=0x7f050003;
        public static final int etKelvin=0x7f050005;
        public static final int etNewton=0x7f050008;
        public static final int etRankine=0x7f050006;
        public static final int etRéaumur=0x7f050009;
        public static final int etRømer=0x7f05000a;
        public static final int scrollView1=0x7f05000b;
        public static final int textView1=0x7f050002;
        public static final int textView2=0x7f050004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int clear_all=0x7f040002;
        public static final int exit_tip=0x7f040001;
    }
}
