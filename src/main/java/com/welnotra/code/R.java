package com.welnotra.code;

public final class R {
private R() {}

public static final class anim {
    private anim() {}

    public static int scale_down=0x7f01002a;

    public static int scale_up=0x7f01002b;

    public static int slide_in_bottom=0x7f01002c;

    public static int slide_out_bottom=0x7f01002d;
  }

public static final class array {
    private array() {}

    public static int adler_options=0x7f030000;

    public static int aes_algorithms=0x7f030001;

    public static int aes_key_sizes=0x7f030002;

    public static int aes_modes=0x7f030003;

    public static int arch_options=0x7f030004;

    public static int base_options=0x7f030005;

    public static int byte_format_options=0x7f030006;

    public static int code_options=0x7f030007;

    public static int crc_options=0x7f030008;

    public static int des_algorithms=0x7f030009;

    public static int des_modes=0x7f03000a;

    public static int des_padding_modes=0x7f03000b;

    public static int hmac_options=0x7f03000c;

    public static int key_sizes=0x7f03000d;

    public static int md_options=0x7f03000e;

    public static int mode_options=0x7f03000f;

    public static int padding_modes=0x7f030010;

    public static int rsa_algorithms=0x7f030011;

    public static int sha_options=0x7f030012;
  }

public static final class color {
    private color() {}

    public static int black=0x7f060021;

    public static int blue=0x7f060022;

    public static int colorAccent=0x7f06002f;

    public static int colorPrimary=0x7f060030;

    public static int colorPrimaryDark=0x7f060031;

    public static int gray=0x7f060060;

    public static int white=0x7f0602ea;
  }

public static final class drawable {
    private drawable() {}

    public static int button_blue_selector=0x7f080082;

    public static int circle_bg=0x7f080083;

    public static int edittext_border=0x7f080089;

    public static int ic_avatar=0x7f08008b;

    public static int ic_close=0x7f08008e;

    public static int ic_help=0x7f08008f;

    public static int ic_launcher_background=0x7f080091;

    public static int ic_launcher_foreground=0x7f080092;

    public static int spinner_border=0x7f0800e2;
  }

public static final class id {
    private id() {}

    public static int algorithm_spinner=0x7f090045;

    public static int archSpinner=0x7f09004c;

    public static int btnConvert=0x7f09005a;

    public static int btn_adler=0x7f09005b;

    public static int btn_aes=0x7f09005c;

    public static int btn_ascll=0x7f09005d;

    public static int btn_asm=0x7f09005e;

    public static int btn_base=0x7f09005f;

    public static int btn_bin=0x7f090060;

    public static int btn_byte=0x7f090061;

    public static int btn_calculate_file=0x7f090062;

    public static int btn_calculate_text=0x7f090063;

    public static int btn_crc=0x7f090064;

    public static int btn_decode=0x7f090065;

    public static int btn_decrypt=0x7f090066;

    public static int btn_des=0x7f090067;

    public static int btn_encode=0x7f090068;

    public static int btn_encrypt=0x7f090069;

    public static int btn_encrypt_file=0x7f09006a;

    public static int btn_gen_iv=0x7f09006b;

    public static int btn_gen_key=0x7f09006c;

    public static int btn_gen_keypair=0x7f09006d;

    public static int btn_hash_file=0x7f09006e;

    public static int btn_hash_text=0x7f09006f;

    public static int btn_help=0x7f090070;

    public static int btn_hmac=0x7f090071;

    public static int btn_md=0x7f090072;

    public static int btn_r4c=0x7f090073;

    public static int btn_radix=0x7f090074;

    public static int btn_read_file=0x7f090075;

    public static int btn_rsa=0x7f090076;

    public static int btn_select_file=0x7f090077;

    public static int btn_sha=0x7f090078;

    public static int btn_unicode=0x7f090079;

    public static int btn_url=0x7f09007a;

    public static int contributor_avatar=0x7f090093;

    public static int contributor_text=0x7f090094;

    public static int contributors_container=0x7f090095;

    public static int convertButton=0x7f090096;

    public static int etInput=0x7f0900c2;

    public static int et_aad=0x7f0900c3;

    public static int et_input=0x7f0900c4;

    public static int et_iv=0x7f0900c5;

    public static int et_key=0x7f0900c6;

    public static int et_private_key=0x7f0900c7;

    public static int et_public_key=0x7f0900c8;

    public static int format_spinner=0x7f0900da;

    public static int header=0x7f0900e5;

    public static int inputAsm=0x7f0900f3;

    public static int inputBaseSpinner=0x7f0900f4;

    public static int inputNumber=0x7f0900f5;

    public static int iv_avatar=0x7f0900fa;

    public static int iv_title=0x7f0900fb;

    public static int llResultArea=0x7f090108;

    public static int modeSpinner=0x7f090125;

    public static int resultBinary=0x7f09016b;

    public static int resultDecimal=0x7f09016c;

    public static int resultDuodecimal=0x7f09016d;

    public static int resultHexadecimal=0x7f09016e;

    public static int resultOctal=0x7f09016f;

    public static int resultScrollView=0x7f090170;

    public static int resultSexagesimal=0x7f090171;

    public static int resultView=0x7f090172;

    public static int spinnerArch=0x7f0901ac;

    public static int spinnerMode=0x7f0901ad;

    public static int spinner_algorithm=0x7f0901ae;

    public static int spinner_key_size=0x7f0901af;

    public static int spinner_mode=0x7f0901b0;

    public static int spinner_padding=0x7f0901b1;

    public static int tvResult=0x7f0901f3;

    public static int tv_aad_label=0x7f0901f4;

    public static int tv_about=0x7f0901f5;

    public static int tv_algorithm=0x7f0901f6;

    public static int tv_check_update=0x7f0901f7;

    public static int tv_file_path=0x7f0901f8;

    public static int tv_group=0x7f0901f9;

    public static int tv_result=0x7f0901fa;

    public static int web_view=0x7f090207;
  }

public static final class layout {
    private layout() {}

    public static int activity_about=0x7f0c001c;

    public static int activity_adler=0x7f0c001d;

    public static int activity_aes=0x7f0c001e;

    public static int activity_ascii=0x7f0c001f;

    public static int activity_asm=0x7f0c0020;

    public static int activity_base=0x7f0c0021;

    public static int activity_bin=0x7f0c0022;

    public static int activity_byte=0x7f0c0023;

    public static int activity_crc=0x7f0c0024;

    public static int activity_des=0x7f0c0025;

    public static int activity_hmac=0x7f0c0026;

    public static int activity_main=0x7f0c0027;

    public static int activity_md=0x7f0c0028;

    public static int activity_r4c=0x7f0c0029;

    public static int activity_radix=0x7f0c002a;

    public static int activity_rsa=0x7f0c002b;

    public static int activity_sha=0x7f0c002c;

    public static int activity_unicode=0x7f0c002d;

    public static int activity_url=0x7f0c002e;

    public static int contributor_item=0x7f0c002f;

    public static int dialog_about=0x7f0c0040;

    public static int dialog_algorithm=0x7f0c0041;
  }

public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_round=0x7f0e0001;
  }

public static final class string {
    private string() {}

    public static int app_name=0x7f10001c;
  }

public static final class style {
    private style() {}

    public static int AppTheme=0x7f110009;

    public static int Base_AppTheme=0x7f11000f;

    public static int MIUIDialogAnimation=0x7f11011e;

    public static int MIUIWindowAnimation=0x7f11011f;
  }

public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f130000;

    public static int data_extraction_rules=0x7f130001;

    public static int network_security_config=0x7f130002;
  }
}
