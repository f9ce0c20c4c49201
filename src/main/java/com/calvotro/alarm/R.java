package com.calvotro.alarm;

public final class R {
    public static final class anim {
        public static final int in_from_right = 0x7f040000;
        public static final int out_to_left = 0x7f040001;
    }
    public static final class array {
        public static final int UMageList=0x7f080000;
        public static final int UMgenderList=0x7f080001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int add_button=0x7f020000;
        public static final int add_button_normal=0x7f020001;
        public static final int add_button_press=0x7f020002;
        public static final int alaram_button_normal=0x7f020003;
        public static final int alarmlist_bar=0x7f020004;
        public static final int alarmlist_button_back=0x7f020005;
        public static final int alarmlist_button_normal=0x7f020006;
        public static final int alarmlist_button_selected=0x7f020007;
        public static final int alert_close=0x7f020008;
        public static final int alert_close_button=0x7f020009;
        public static final int alert_close_press=0x7f02000a;
        public static final int detail_bg=0x7f02000b;
        public static final int diyset_bar=0x7f02000c;
        public static final int diyset_button_back=0x7f02000d;
        public static final int diyset_button_normal=0x7f02000e;
        public static final int diyset_button_selected=0x7f02000f;
        public static final int domob=0x7f020010;
        public static final int down_ico=0x7f020011;
        public static final int gril1=0x7f020012;
        public static final int gril10=0x7f020013;
        public static final int gril2=0x7f020014;
        public static final int gril3=0x7f020015;
        public static final int gril4=0x7f020016;
        public static final int gril5=0x7f020017;
        public static final int gril6=0x7f020018;
        public static final int gril7=0x7f020019;
        public static final int gril8=0x7f02001a;
        public static final int gril9=0x7f02001b;
        public static final int handle_down=0x7f02001c;
        public static final int handle_up=0x7f02001d;
        public static final int ic_empty=0x7f02001e;
        public static final int ic_error=0x7f02001f;
        public static final int ic_launcher=0x7f020020;
        public static final int ic_stub=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int item_bg=0x7f020023;
        public static final int layout_bg=0x7f020024;
        public static final int main_alarm=0x7f020025;
        public static final int main_alarm_press=0x7f020026;
        public static final int main_bg=0x7f020027;
        public static final int main_button_alarmlist=0x7f020028;
        public static final int main_button_diyset=0x7f020029;
        public static final int main_button_partner=0x7f02002a;
        public static final int main_button_random=0x7f02002b;
        public static final int main_diyset=0x7f02002c;
        public static final int main_diyset_press=0x7f02002d;
        public static final int main_partner=0x7f02002e;
        public static final int main_partner_press=0x7f02002f;
        public static final int main_random=0x7f020030;
        public static final int main_random_press=0x7f020031;
        public static final int meinv=0x7f020032;
        public static final int partner_bar=0x7f020033;
        public static final int partner_button_back=0x7f020034;
        public static final int partner_button_normal=0x7f020035;
        public static final int partner_button_selected=0x7f020036;
        public static final int picture=0x7f020037;
        public static final int random_bar=0x7f020038;
        public static final int random_button_back=0x7f020039;
        public static final int random_button_normal=0x7f02003a;
        public static final int random_button_selected=0x7f02003b;
        public static final int title_bg=0x7f02003c;
        public static final int umeng_common_gradient_green=0x7f02003d;
        public static final int umeng_common_gradient_orange=0x7f02003e;
        public static final int umeng_common_gradient_red=0x7f02003f;
        public static final int umeng_fb_bar_bg=0x7f020040;
        public static final int umeng_fb_blank_selector=0x7f020041;
        public static final int umeng_fb_bottom_banner=0x7f020042;
        public static final int umeng_fb_dev_bubble=0x7f020043;
        public static final int umeng_fb_gradient_green=0x7f020044;
        public static final int umeng_fb_gradient_orange=0x7f020045;
        public static final int umeng_fb_gray_frame=0x7f020046;
        public static final int umeng_fb_list_item=0x7f020047;
        public static final int umeng_fb_list_item_pressed=0x7f020048;
        public static final int umeng_fb_list_item_selector=0x7f020049;
        public static final int umeng_fb_point_new=0x7f02004a;
        public static final int umeng_fb_point_normal=0x7f02004b;
        public static final int umeng_fb_see_list_normal=0x7f02004c;
        public static final int umeng_fb_see_list_pressed=0x7f02004d;
        public static final int umeng_fb_see_list_selector=0x7f02004e;
        public static final int umeng_fb_statusbar_icon=0x7f02004f;
        public static final int umeng_fb_submit_selector=0x7f020050;
        public static final int umeng_fb_top_banner=0x7f020051;
        public static final int umeng_fb_user_bubble=0x7f020052;
        public static final int umeng_fb_write_normal=0x7f020053;
        public static final int umeng_fb_write_pressed=0x7f020054;
        public static final int umeng_fb_write_selector=0x7f020055;
        public static final int wheel_bg=0x7f020056;
        public static final int wheel_val=0x7f020057;
    }
    public static final class id {
        public static final int alarmlist_adLayout=0x7f0a0005;
        public static final int alarmlist_back=0x7f0a0004;
        public static final int alarmlist_enable=0x7f0a0009;
        public static final int alarmlist_list=0x7f0a0006;
        public static final int alarmlist_message=0x7f0a0008;
        public static final int alarmlist_title=0x7f0a0007;
        public static final int alert_image=0x7f0a0001;
        public static final int alert_message=0x7f0a0003;
        public static final int alert_title=0x7f0a0002;
        public static final int diyset_back=0x7f0a000d;
        public static final int diyset_edit_title=0x7f0a000f;
        public static final int diyset_list=0x7f0a000e;
        public static final int edittext_message=0x7f0a000c;
        public static final int grid_image=0x7f0a001e;
        public static final int image=0x7f0a0010;
        public static final int item_clear_disc_cache=0x7f0a004c;
        public static final int item_clear_memory_cache=0x7f0a004b;
        public static final int item_pause_on_fling=0x7f0a004e;
        public static final int item_pause_on_scroll=0x7f0a004d;
        public static final int loading=0x7f0a0011;
        public static final int main_adLayout=0x7f0a0017;
        public static final int main_button_alarmlist=0x7f0a0014;
        public static final int main_button_diyset=0x7f0a0016;
        public static final int main_button_meinv=0x7f0a0012;
        public static final int main_button_partner=0x7f0a0013;
        public static final int main_button_random=0x7f0a0015;
        public static final int meinv_adLayout=0x7f0a0018;
        public static final int pager=0x7f0a0019;
        public static final int partner_adLayout=0x7f0a001c;
        public static final int partner_add=0x7f0a001b;
        public static final int partner_back=0x7f0a001a;
        public static final int partner_gridview=0x7f0a001d;
        public static final int pdddager=0x7f0a0000;
        public static final int random_back=0x7f0a0020;
        public static final int random_number_choice=0x7f0a0021;
        public static final int random_setOpen=0x7f0a0022;
        public static final int randomset_back=0x7f0a0023;
        public static final int randomset_text=0x7f0a0025;
        public static final int randomset_text_help=0x7f0a0024;
        public static final int relative=0x7f0a001f;
        public static final int scrollPicker=0x7f0a000a;
        public static final int timepicker=0x7f0a000b;
        public static final int umeng_common_app=0x7f0a0026;
        public static final int umeng_common_appIcon=0x7f0a0027;
        public static final int umeng_common_description=0x7f0a002e;
        public static final int umeng_common_notification=0x7f0a002c;
        public static final int umeng_common_notification_controller=0x7f0a0029;
        public static final int umeng_common_progress_bar=0x7f0a002f;
        public static final int umeng_common_progress_text=0x7f0a0028;
        public static final int umeng_common_rich_notification_cancel=0x7f0a002b;
        public static final int umeng_common_rich_notification_continue=0x7f0a002a;
        public static final int umeng_common_title=0x7f0a002d;
        public static final int umeng_fb_age_spinner=0x7f0a0047;
        public static final int umeng_fb_atomLinearLayout=0x7f0a0030;
        public static final int umeng_fb_atom_left_margin=0x7f0a0031;
        public static final int umeng_fb_atom_right_margin=0x7f0a0035;
        public static final int umeng_fb_atomtxt=0x7f0a0033;
        public static final int umeng_fb_bottom_sub=0x7f0a0037;
        public static final int umeng_fb_btnSendFb=0x7f0a0039;
        public static final int umeng_fb_bubble=0x7f0a0032;
        public static final int umeng_fb_content=0x7f0a0046;
        public static final int umeng_fb_conversation_title=0x7f0a0036;
        public static final int umeng_fb_dev_reply=0x7f0a003d;
        public static final int umeng_fb_editTxtFb=0x7f0a0038;
        public static final int umeng_fb_exitBtn=0x7f0a0041;
        public static final int umeng_fb_feedbackpreview=0x7f0a003c;
        public static final int umeng_fb_gender_spinner=0x7f0a0048;
        public static final int umeng_fb_goback_btn=0x7f0a0044;
        public static final int umeng_fb_imgBtn_submitFb=0x7f0a003a;
        public static final int umeng_fb_new_reply_notifier=0x7f0a003b;
        public static final int umeng_fb_new_reply_alert_title=0x7f0a003f;
        public static final int umeng_fb_new_dev_reply_box=0x7f0a0040;
        public static final int umeng_fb_rootId=0x7f0a0043;
        public static final int umeng_fb_see_detail_btn=0x7f0a0042;
        public static final int umeng_fb_see_list_btn=0x7f0a0045;
        public static final int umeng_fb_submit=0x7f0a0049;
        public static final int umeng_fb_stateOrTime=0x7f0a0034;
        public static final int umeng_fb_state_or_date=0x7f0a003e;
        public static final int menu_settings=0x7f0a004a;
    }
    public static final class layout {
        public static final int ac_image_pager=0x7f030000;
        public static final int alarm_alert=0x7f030001;
        public static final int alarmlist=0x7f030002;
        public static final int alarmlist_list_item=0x7f030003;
        public static final int alarmlist_timepicker=0x7f030004;
        public static final int diyset=0x7f030005;
        public static final int diyset_title=0x7f030006;
        public static final int item_pager_image=0x7f030007;
        public static final int main=0x7f030008;
        public static final int meinv=0x7f030009;
        public static final int partner=0x7f03000a;
        public static final int partner_grid_item=0x7f03000b;
        public static final int random=0x7f03000c;
        public static final int randomset=0x7f03000d;
        public static final int umeng_common_download_notification=0x7f03000e;
        public static final int umeng_fb_atom=0x7f03000f;
        public static final int umeng_fb_conversation=0x7f030010;
        public static final int umeng_fb_conversation_item=0x7f030011;
        public static final int umeng_fb_conversations=0x7f030012;
        public static final int umeng_fb_conversations_item=0x7f030013;
        public static final int umeng_fb_list_item=0x7f030014;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f030015;
        public static final int umeng_fb_send_feedback=0x7f030016;
    }
    public static final class menu {
        public static final int main=0x7f090000;
        public static final int main_menu=0x7f090001;
    }
    public static final class raw {

        public static final int dieyoung=0x7f050000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f06003b;
        public static final int UMBreak_Network=0x7f060036;
        public static final int UMContentTooLong=0x7f06001a;
        public static final int UMDeleteFeedback=0x7f06002f;
        public static final int UMDeleteMsg=0x7f060031;
        public static final int UMDeleteThread=0x7f06002d;
        public static final int UMDialog_InstallAPK=0x7f06003e;
        public static final int UMEmptyFbNotAllowed=0x7f060019;
        public static final int UMFbList_ListItem_State_Fail=0x7f06001e;
        public static final int UMFbList_ListItem_State_ReSend=0x7f06001b;
        public static final int UMFbList_ListItem_State_Resending=0x7f06001d;
        public static final int UMFbList_ListItem_State_Sending=0x7f06001c;
        public static final int UMFb_Atom_State_Fail=0x7f06001f;
        public static final int UMFb_Atom_State_Resend=0x7f060021;
        public static final int UMFb_Atom_State_Resending=0x7f060035;
        public static final int UMFb_Atom_State_Sending=0x7f060020;
        public static final int UMFeedbackContent=0x7f060026;
        public static final int UMFeedbackConversationTitle=0x7f060024;
        public static final int UMFeedbackGoBack=0x7f060028;
        public static final int UMFeedbackGotIt=0x7f060029;
        public static final int UMFeedbackListTitle=0x7f060023;
        public static final int UMFeedbackSeeDetail=0x7f06002a;
        public static final int UMFeedbackSummit=0x7f060027;
        public static final int UMFeedbackTitle=0x7f060025;
        public static final int UMFeedbackUmengTitle=0x7f060022;
        public static final int UMGprsCondition=0x7f060039;
        public static final int UMNewReplyAlertTitle=0x7f06002c;
        public static final int UMNewReplyFlick=0x7f060032;
        public static final int UMNewReplyHint=0x7f060034;
        public static final int UMNewReplyTitle=0x7f060033;
        public static final int UMNewVersion=0x7f060038;
        public static final int UMNotNow=0x7f06003c;
        public static final int UMResendFeedback=0x7f060030;
        public static final int UMToast_IsUpdating=0x7f06003d;
        public static final int UMUpdateNow=0x7f06003a;
        public static final int UMUpdateTitle=0x7f060037;
        public static final int UMViewFeedback=0x7f06002e;
        public static final int UMViewThread=0x7f06002b;

        public static final int ac_name_image_pager=0x7f060010;
        public static final int add=0x7f060009;
        public static final int alarm=0x7f060007;
        public static final int alarmAlert=0x7f060003;
        public static final int app_name=0x7f060000;
        public static final int descr_image=0x7f06000b;
        public static final int diyset=0x7f06000a;
        public static final int hello_world=0x7f060001;
        public static final int menu_item_clear_disc_cache=0x7f06000d;
        public static final int menu_item_clear_memory_cache=0x7f06000c;
        public static final int menu_item_pause_on_fling=0x7f06000f;
        public static final int menu_item_pause_on_scroll=0x7f06000e;
        public static final int menu_settings=0x7f060002;
        public static final int partner=0x7f060005;
        public static final int random_name=0x7f060004;
        public static final int ring=0x7f060008;
        public static final int setOpen=0x7f060006;
        public static final int umeng_common_action_cancel=0x7f060015;
        public static final int umeng_common_action_continue=0x7f060014;
        public static final int umeng_common_action_info_exist=0x7f060011;
        public static final int umeng_common_action_pause=0x7f060013;
        public static final int umeng_common_download_failed=0x7f060018;
        public static final int umeng_common_download_notification_prefix=0x7f060016;
        public static final int umeng_common_info_interrupt=0x7f060012;
        public static final int umeng_common_network_break_alert=0x7f060017;
    }
    public static final class style {

        public static final int AppBaseTheme=0x7f070000;

        public static final int AppTheme=0x7f070001;

        public static final int DialogText=0x7f070002;
        public static final int DialogText_Title=0x7f070003;

        public static final int Dialog=0x7f070004;

        public static final int title_bg=0x7f070005;
        public static final int alert_dialog=0x7f070006;


    }
}
