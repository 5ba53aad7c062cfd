package com.m3839.sdk.archives;

public final class R {
    private R() {
    }

    public static final class xml{
        private xml() {
        }
        public static final int hykb_archive_conf = 0x7f0a0001;
    }
    public static final class styleable{
        private styleable() {
        }
        public static final int[] HykbMaxHeightView = new int[]{0x7f010000};
        public static final int HykbMaxHeightView_hykb_max_height = 0;
    }
    public static final class style{
        private style() {
        }
        public static final int CommonDlgBottomTheme = 0x7f080001;
        public static final int CommonDlgTheme = 0x7f080002;
    }
    public static final class string{
        private string() {
        }
        public static final int hykb_common_anti_major = 0x7f070002;
        public static final int hykb_common_exit = 0x7f070003;
        public static final int hykb_common_login_exit_game = 0x7f070004;
        public static final int hykb_common_login_reset = 0x7f070005;
        public static final int hykb_common_login_switch = 0x7f070006;
        public static final int hykb_common_network_bad = 0x7f070007;
        public static final int hykb_common_network_bad_content = 0x7f070008;
        public static final int hykb_common_network_bad_tips = 0x7f070009;
        public static final int hykb_common_not_init = 0x7f07000a;
        public static final int hykb_common_not_login = 0x7f07000b;
        public static final int hykb_common_param_error = 0x7f07000c;
        public static final int hykb_common_pay_good = 0x7f07000d;
        public static final int hykb_common_pay_good_long = 0x7f07000e;
        public static final int hykb_common_pay_money = 0x7f07000f;
        public static final int hykb_common_pay_money_long = 0x7f070010;
        public static final int hykb_common_pay_order_id = 0x7f070011;
        public static final int hykb_common_pay_order_id_long = 0x7f070012;
        public static final int hykb_common_server_exception = 0x7f070013;
    }
    public static final class layout{
        private layout() {
        }
        public static final int hykb_common_dialog_abstract_body = 0x7f05000e;
        public static final int hykb_common_dialog_abstract_bottom = 0x7f05000f;
        public static final int hykb_common_dialog_abstract_web = 0x7f050010;
        public static final int hykb_common_dialog_tip = 0x7f050011;
        public static final int hykb_digit_keyboard = 0x7f050012;
        public static final int hykb_widget_float_pop = 0x7f05001b;
    }
    public static final class id{
        private id() {
        }
        public static final int bettermovementmethod_highlight_background_span = 0x7f040000;
        public static final int bottom_layout = 0x7f040001;
        public static final int btn_paste = 0x7f040003;
        public static final int btn_send = 0x7f040004;
        public static final int cancel_txt = 0x7f040006;
        public static final int common_dialog_web_webView = 0x7f040007;
        public static final int confirm_txt = 0x7f040008;
        public static final int content_txt = 0x7f040009;
        public static final int dialog_all_layout = 0x7f04000b;
        public static final int dialog_bottom_layout = 0x7f04000c;
        public static final int dialog_content_layout = 0x7f04000e;
        public static final int divider_view = 0x7f04000f;
        public static final int edit_input = 0x7f040012;
        public static final int ll_input = 0x7f040020;
        public static final int tip_txt = 0x7f040022;
        public static final int title_txt = 0x7f040023;
    }
    public static final class drawable {
        private drawable() {
        }

        public static final int hkyb_keyboard_delete = 0x7f030000;
        public static final int hykb_bg_default_dialog = 0x7f030006;
        public static final int hykb_bg_default_dialog_left_btn = 0x7f030007;
        public static final int hykb_bg_default_dialog_right_btn = 0x7f030008;
        public static final int hykb_bg_default_dialog_single_btn = 0x7f030009;
        public static final int hykb_bg_disable_button = 0x7f03000a;
        public static final int hykb_bg_edit = 0x7f03000b;
        public static final int hykb_bg_enable_button = 0x7f03000c;
        public static final int hykb_keyboard_delete = 0x7f03001a;
        public static final int hykb_keyboard_delete_normal = 0x7f03001b;
        public static final int hykb_keyboard_delete_pressed = 0x7f03001c;
    }

    public static final class attr{
        private attr() {
        }

        public static final int hykb_max_height = 0x7f010000;
    }
}
