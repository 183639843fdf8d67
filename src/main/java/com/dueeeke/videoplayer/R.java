package com.dueeeke.videoplayer;

public final class R {

	private R() {
	}

	public static final class drawable {

		private drawable() {
		}

		public static final int shape_solid_d8d8d8_8 = 0x7f0801ff;

		public static final int dkplayer_battery_level = 0x7f080096;
		public static final int dkplayer_ic_action_arrow_back = 0x7f080097;
		public static final int dkplayer_ic_action_autorenew = 0x7f080098;
		public static final int dkplayer_ic_action_battery = 0x7f080099;
		public static final int dkplayer_ic_action_battery_10 = 0x7f08009a;
		public static final int dkplayer_ic_action_battery_20 = 0x7f08009b;
		public static final int dkplayer_ic_action_battery_30 = 0x7f08009c;
		public static final int dkplayer_ic_action_battery_40 = 0x7f08009d;
		public static final int dkplayer_ic_action_battery_50 = 0x7f08009e;
		public static final int dkplayer_ic_action_battery_60 = 0x7f08009f;
		public static final int dkplayer_ic_action_battery_70 = 0x7f0800a0;
		public static final int dkplayer_ic_action_battery_80 = 0x7f0800a1;
		public static final int dkplayer_ic_action_battery_90 = 0x7f0800a2;
		public static final int dkplayer_ic_action_brightness = 0x7f0800a3;
		public static final int dkplayer_ic_action_fast_forward = 0x7f0800a4;
		public static final int dkplayer_ic_action_fast_rewind = 0x7f0800a5;
		public static final int dkplayer_ic_action_fullscreen = 0x7f0800a6;
		public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0800a7;
		public static final int dkplayer_ic_action_lock_open = 0x7f0800a8;
		public static final int dkplayer_ic_action_lock_outline = 0x7f0800a9;
		public static final int dkplayer_ic_action_pause = 0x7f0800aa;
		public static final int dkplayer_ic_action_pause1 = 0x7f0800ab;
		public static final int dkplayer_ic_action_play_arrow = 0x7f0800ac;
		public static final int dkplayer_ic_action_play_arrow1 = 0x7f0800ad;
		public static final int dkplayer_ic_action_replay = 0x7f0800ae;
		public static final int dkplayer_ic_action_volume_off = 0x7f0800af;
		public static final int dkplayer_ic_action_volume_up = 0x7f0800b0;
		public static final int dkplayer_layer_progress_bar = 0x7f0800b1;
		public static final int dkplayer_progress_loading = 0x7f0800b2;
		public static final int dkplayer_seekbar_thumb = 0x7f0800b3;
		public static final int dkplayer_seekbar_thumb_normal = 0x7f0800b4;
		public static final int dkplayer_seekbar_thumb_pressed = 0x7f0800b5;
		public static final int dkplayer_selector_full_screen_button = 0x7f0800b6;
		public static final int dkplayer_selector_lock_button = 0x7f0800b7;
		public static final int dkplayer_selector_play_button = 0x7f0800b8;
		public static final int dkplayer_selector_play_button1 = 0x7f0800b9;
		public static final int dkplayer_shape_back_bg = 0x7f0800ba;
		public static final int dkplayer_shape_play_bg = 0x7f0800bb;
		public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0800bc;
		public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0800bd;
		public static final int dkplayer_shape_status_view_btn = 0x7f0800be;
	}

	public static final class id {

		private id() {
		}

		public static final int image_key = 0x7f090194;

		public static final int back = 0x7f090056;
		public static final int bottom_container = 0x7f09006a;
		public static final int bottom_progress = 0x7f09006b;
		public static final int complete_container = 0x7f0900a9;
		public static final int curr_time = 0x7f0900d5;
		public static final int fullscreen = 0x7f090155;
		public static final int iv_battery = 0x7f0901e2;
		public static final int iv_icon = 0x7f0901e5;
		public static final int iv_play = 0x7f0901e9;
		public static final int iv_refresh = 0x7f0901ec;
		public static final int iv_replay = 0x7f0901ed;
		public static final int loading = 0x7f09022e;
		public static final int lock = 0x7f090235;
		public static final int message = 0x7f0902ab;
		public static final int pro_percent = 0x7f09032f;
		public static final int seekBar = 0x7f09038f;
		public static final int start_play = 0x7f0903ca;
		public static final int status_btn = 0x7f0903d0;
		public static final int sys_time = 0x7f0903df;
		public static final int thumb = 0x7f09040c;
		public static final int title = 0x7f09041b;
		public static final int top_container = 0x7f090430;
		public static final int total_time = 0x7f090432;
		public static final int tv_percent = 0x7f09051e;
	}

	public static final class layout {
		private layout() {
		}

		public static final int dkplayer_layout_center_window = 0x7f0c00b5;
		public static final int dkplayer_layout_standard_controller = 0x7f0c00b6;
		public static final int dkplayer_layout_status_view = 0x7f0c00b7;
	}

	public static final class string {
		private string() {
		}

		public static final int dkplayer_continue_play = 0x7f100088;
		public static final int dkplayer_error_message = 0x7f100089;
		public static final int dkplayer_lock_tip = 0x7f10008a;
		public static final int dkplayer_locked = 0x7f10008b;
		public static final int dkplayer_replay = 0x7f10008c;
		public static final int dkplayer_retry = 0x7f10008d;
		public static final int dkplayer_unlocked = 0x7f10008e;
		public static final int dkplayer_wifi_tip = 0x7f10008f;

		public static final int ijkplayer_dummy = 0x7f100099;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int dkplayer_default_spacing = 0x7f07008b;
		public static final int dkplayer_play_btn_size = 0x7f07008c;
		public static final int dkplayer_controller_height = 0x7f070084;
		public static final int dkplayer_controller_icon_padding = 0x7f070085;
		public static final int dkplayer_controller_time_text_size = 0x7f07008a;
		public static final int dkplayer_controller_seekbar_size_n = 0x7f070087;
		public static final int dkplayer_controller_seekbar_size_s = 0x7f070088;
		public static final int dkplayer_controller_seekbar_max_size = 0x7f070086;
		public static final int dkplayer_controller_text_size = 0x7f070089;
	}

	public static final class attr {
		private attr() {
		}

		public static final int autoRotate = 0x7f04002c;
		public static final int enableAudioFocus = 0x7f0400d6;
		public static final int enableMediaCodec = 0x7f0400d7;
		public static final int looping = 0x7f040196;
		public static final int usingSurfaceView = 0x7f0402e2;
		public static final int videoBg = 0x7f0402eb;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int BaseIjkVideoView_autoRotate = 0;
		public static final int BaseIjkVideoView_enableAudioFocus = 1;
		public static final int BaseIjkVideoView_enableMediaCodec = 2;
		public static final int BaseIjkVideoView_looping = 3;
		public static final int BaseIjkVideoView_usingSurfaceView = 4;
		public static final int BaseIjkVideoView_videoBg = 5;

		public static final int[] BaseIjkVideoView = {
			0x7f04002c, 0x7f0400d6, 0x7f0400d7, 0x7f040196, 0x7f0402e2, 0x7f0402eb
		};
	}

	public static final class anim {
		private anim() {
		}

		public static final int dkplayer_anim_alpha_in = 0x7f010014;
		public static final int dkplayer_anim_alpha_out = 0x7f010015;
		public static final int dkplayer_anim_center_view = 0x7f010016;
	}

	public static final class color {
		private color() {
		}

		public static final int black_overlay = 0x7f060054;

		public static final int a_28A4BA = 0x7f060007;
		public static final int a_d8d8d8 = 0x7f060022;
		public static final int a_fff = 0x7f060029;
		public static final int black_66000 = 0x7f060053;
		public static final int dkplayer_background_color = 0x7f060078;
		public static final int dkplayer_theme_color = 0x7f060079;
		public static final int dkplayer_theme_color_translucent = 0x7f06007a;
		public static final int transparent_color = 0x7f06010b;
	}
}
