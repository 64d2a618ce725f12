package jp.wasabeef.picasso.transformations;

public final class R {
  private R() {}

  /** Attributes. */
  public static final class attr {
    public static final int gpuimage_show_loading = 0x7f030185;

    public static final int gpuimage_surface_type = 0x7f030186;

    private attr() {}
  }

  /** ID resources. */
  public static final class id {
    public static final int surface_view = 0x7f0801d0;
    public static final int texture_view = 0x7f080213;

    private id() {}
  }

  /** Styleable resources. */
  public static final class styleable {
    public static final int GPUImageView_gpuimage_show_loading = 0;

    public static final int GPUImageView_gpuimage_surface_type = 1;

    public static final int[] GPUImageView = {
      0x7f030185, 0x7f030186
    };

    private styleable() {}
  }
}
