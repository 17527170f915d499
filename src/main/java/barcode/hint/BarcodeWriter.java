package barcode.hint;

import java.util.Map;

import matrix.BitMatrix;

/**
 * Implementations encode a string into a matrix of pixels.
 *
 */
public interface BarcodeWriter {

  /**
   * Encode a string into a matrix of pixels.
   *
   * @param contents The contents to encode.
   * @param format The format to encode the contents into.
   * @param hints Additional hints for the encoder
   * @return The encoded barcode image
   */
  BitMatrix encode(String contents, BarcodeFormat format, Map hints)
      throws WriterException;
}
