/*
 * Reads the EXIF orientation from raw JPEG bytes and rotates bitmaps to match. getOrientation
 * walks the JPEG marker segments to the Exif APP1 block, and readTiffOrientation parses its TIFF
 * header and first directory for the orientation tag. Both read multi-byte fields through unpack
 * and return -1 on malformed or missing data. rotateBitmap then applies an angle to a decoded
 * bitmap.
 */
package com.valnedor.nutrition.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 照片方向
 */
public class BitmapUtils {

    /**
     * 从 JPEG 数据的 EXIF 里读出需要旋转的角度（0/90/180/270）；没有方向信息时返回 -1
     */
    public static int getOrientation(byte[] jpeg) {
        // Needs the start-of-image marker FF D8 and enough bytes for one segment header.
        if (jpeg == null || jpeg.length < 4 || (jpeg[0] & 0xff) != 0xFF || (jpeg[1] & 0xff) != 0xD8) {
            return -1;
        }
        int offset = 2;
        // 找到 APP1(Exif) 段
        while (offset + 4 <= jpeg.length) {
            // Each segment starts with FF, then a marker byte, then a big-endian length that
            // counts its own two bytes but not the marker.
            if ((jpeg[offset] & 0xff) != 0xFF) {
                return -1;
            }
            int marker = jpeg[offset + 1] & 0xff;
            // End of image or start of scan means no further metadata segments follow.
            if (marker == 0xD9 || marker == 0xDA) {
                return -1;
            }
            int length = unpack(jpeg, offset + 2, 2, false);
            // A length below 2 or past the buffer end means corrupt data; returning here keeps the
            // reads inside the array.
            if (length < 2 || offset + 2 + length > jpeg.length) {
                return -1;
            }
            // The Exif payload begins with the 'Exif' identifier and two zero bytes, so the TIFF
            // data starts 10 bytes after the marker and is length - 8 bytes long (length minus its
            // own 2 bytes and the 6-byte identifier).
            if (marker == 0xE1 && length >= 8 && unpack(jpeg, offset + 4, 4, false) == 0x45786966
                    && unpack(jpeg, offset + 8, 2, false) == 0) {
                return readTiffOrientation(jpeg, offset + 10, length - 8);
            }
            // Skips the 2 marker bytes plus the segment, whose length already includes the length
            // field.
            offset += 2 + length;
        }
        return -1;
    }

    private static int readTiffOrientation(byte[] jpeg, int start, int length) {
        if (length < 8) {
            return -1;
        }
        int tag = unpack(jpeg, start, 4, false);
        boolean littleEndian;
        // The TIFF header's byte-order mark, 'II' for little-endian or 'MM' for big-endian
        // followed by the value 42, decides how every later field is read.
        if (tag == 0x49492A00) {
            littleEndian = true;
        } else if (tag == 0x4D4D002A) {
            littleEndian = false;
        } else {
            return -1;
        }
        // The first directory offset is relative to the TIFF start; adding 2 skips the entry
        // count, so ifd points at the first 12-byte entry, and an offset below 8 would overlap the
        // header.
        int ifd = unpack(jpeg, start + 4, 4, littleEndian) + 2;
        if (ifd < 10 || ifd > length) {
            return -1;
        }
        // The entry count is the two bytes just before the first entry.
        int count = unpack(jpeg, start + ifd - 2, 2, littleEndian);
        for (int i = 0; i < count; i++) {
            int entry = start + ifd + i * 12;
            // Stops if an entry would run past the end of the Exif segment.
            if (entry + 12 > start + length) {
                return -1;
            }
            // Tag 0x0112 is the orientation; its short value sits 8 bytes into the entry, after
            // tag, type and count. Values 1, 3, 6 and 8 map to 0, 180, 90 and 270 degrees;
            // mirrored orientations give -1.
            if (unpack(jpeg, entry, 2, littleEndian) == 0x0112) {
                switch (unpack(jpeg, entry + 8, 2, littleEndian)) {
                    case 1:
                        return 0;
                    case 3:
                        return 180;
                    case 6:
                        return 90;
                    case 8:
                        return 270;
                    default:
                        return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Combines length bytes with the first-read byte most significant; for little-endian it starts
     * at the last byte and walks backwards. For example bytes 01 02 give 0x0102 big-endian and
     * 0x0201 little-endian. Four bytes with the top bit set give a negative int.
     */
    private static int unpack(byte[] bytes, int offset, int length, boolean littleEndian) {
        int step = 1;
        if (littleEndian) {
            offset += length - 1;
            step = -1;
        }
        int value = 0;
        while (length-- > 0) {
            value = (value << 8) | (bytes[offset] & 0xff);
            offset += step;
        }
        return value;
    }

    /**
     * 顺时针旋转 degrees 度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Returns the same instance for null or 0; any other value, including getOrientation's -1,
        // is passed to postRotate as is.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotated pixels; for 90 or 270 degrees the result has width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
