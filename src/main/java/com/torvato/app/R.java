package com.torvato.app;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034958;

    public static int purple_500 = 2131034959;

    public static int purple_700 = 2131034960;

    public static int teal_200 = 2131034973;

    public static int teal_700 = 2131034974;

    public static int white = 2131035053;

    private color() {}
  }

  public static final class drawable {
    public static int app_icon = 2131165304;

    private drawable() {}
  }

  public static final class string {
    public static int app_name = 2131820572;

    private string() {}
  }

  public static final class xml {
    public static int app_backup_rules = 2132017152;

    public static int app_data_extraction_rules = 2132017153;

    public static int app_file_paths = 2132017154;

    public static int app_network_security_config = 2132017155;

    private xml() {}
  }
}
