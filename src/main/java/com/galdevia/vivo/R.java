package com.galdevia.vivo;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ad_logo_img=0x7f020000;
        public static final int background=0x7f020001;
        public static final int bg_detail_btn=0x7f020002;
        public static final int bg_install_btn=0x7f020003;
        public static final int close=0x7f020004;
        public static final int customslpash=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int install_bn_normal_bg_img=0x7f020007;
        public static final int install_bn_pressed_bg_img=0x7f020008;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal=0x7f020009;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed=0x7f02000a;
    }
    public static final class id {
        /**
         * 广告logo图片
         */
        public static final int app_ad_logo=0x7f070007;
        /**
         * 下载类广告背景
         */
        public static final int app_bg=0x7f070001;
        /**
         * 广告描述
         */
        public static final int app_desc_view=0x7f070006;
        /**
         * 应用图标
         */
        public static final int app_icon_view=0x7f070002;
        /**
         * 下载类广告布局
         */
        public static final int app_layout=0x7f070000;
        /**
         * 广告标题
         */
        public static final int app_title_view=0x7f070005;
        /**
         * 关闭按钮
         */
        public static final int close=0x7f070004;
        /**
         * 下载类广告按钮
         */
        public static final int install_btn=0x7f070003;
        public static final int divider = 0x7f07000b;
        /**
         * 网页类广告的图片
         */
        public static final int img_poster = 0x7f070009;
        /**
         * 网页类广告布局
         */
        public static final int website_ad_layout = 0x7f070008;
        /**
         * 网页类广告logo图片
         */
        public static final int website_ad_logo = 0x7f07000a;
    }
    public static final class layout {
        /**
         * 原生广告布局
         */
        public static final int activity_native_ad=0x7f030000;
        public static final int activity_splash=0x7f030001;
    }
    public static final class string {
        /**
         * TD Channel
         */
        public static final int TD_id=0x7f050006;
        /**
         * UnityAds
         */
        public static final int UnityAds_id=0x7f050007;
        /**
         * AppID; 
         */
        public static final int appId=0x7f050004;
        /**
         * app签名
         */
        public static final int appSignature=0x7f050005;
        public static final int app_id=0x7f050008;
        /**
         * App Name
         */
        public static final int app_name=0x7f050000;
        /**
         * 横幅广告posId
         */
        public static final int banner_ad_id=0x7f050001;
        public static final int click_to_stop=0x7f05000d;
        /**
         * 插屏广告posId
         */
        public static final int inters_ad_id=0x7f050002;
        public static final int not_availiable=0x7f05000e;
        public static final int profile=0x7f05000c;
        /**
         * 自渲染广告posId
         */
        public static final int self_ad_id=0x7f050003;
        public static final int start=0x7f050009;
        public static final int stop=0x7f05000a;
        public static final int video_center=0x7f05000b;
    }
    public static final class style {
        public static final int AppTheme1=0x7f060000;
        public static final int MyTheme_NoTitleBar_CustomBackground=0x7f060001;
        public static final int Theme_Dialog_Custom=0x7f060002;
    }
    public static final class xml {
        public static final int bd_file_paths=0x7f040000;
        public static final int gdt_file_path=0x7f040001;
    }
}
