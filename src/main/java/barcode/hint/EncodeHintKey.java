package barcode.hint;

/**
 * Hints that may be passed to a {@link BarcodeWriter} to specify optional encoding information.
 */
public enum EncodeHintKey {
  /** Specifies what degree of error correction to use. */
  ERROR_CORRECTION,

  /** Specifies what character encoding to use where applicable. */
  CHARACTER_SET,

  /** Specifies the matrix shape for Data Matrix. */
  DATA_MATRIX_SHAPE,

  /** Specifies minimum barcode size. */
  @Deprecated
  MIN_SIZE,

  /** Specifies maximum barcode size. */
  @Deprecated
  MAX_SIZE ,

  /** Specifies the margin to use when generating the barcode. */
  MARGIN,

  /** Specifies whether to use compact mode for PDF417. */
  PDF417_COMPACT,

  /** Specifies what compaction mode to use for PDF417. */
  PDF417_COMPACTION,

  /** Specifies the minimum and maximum number of rows and columns for PDF417. */
  PDF417_DIMENSIONS,

  /** Specifies the required number of layers for an Aztec code. */
  AZTEC_LAYERS,

  /** Specifies the exact version of QR code to be encoded. */
  QR_VERSION,

  /**
   * 指定 GS1 条码的格式
   * Specifies the GS1 format
   */
  GS1_FORMAT,
}
