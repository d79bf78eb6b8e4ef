// Stand-in for meituan Walle's channel reader: reads the channel entry of the APK Signing Block
// of the installed APK, or gives null where there is none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String BLOCK_MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String value = readChannelBlock(apk);
            return value == null ? null : new JSONObject(value).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value of the channel entry in the APK Signing Block, which sits just before the central directory. */
    private static String readChannelBlock(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        long eocd = -1;
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
            // Any four bytes equal to the end-of-central-directory signature are taken here,
            // without checking that the record's comment-length field reaches the end of the file
            // as Walle does.
            if (readInt(apk, pos) == 0x06054b50) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) return null;
        long centralDir = readInt(apk, eocd + 16) & 0xFFFFFFFFL;
        if (centralDir < 32) return null;
        byte[] footer = read(apk, centralDir - 24, 24);
        if (!BLOCK_MAGIC.equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) return null;
        long blockSize = le(footer).getLong(0);
        // The leading size field is never read or compared with the footer's size, whereas Walle
        // rejects a block whose two sizes differ.
        long pairsStart = centralDir - blockSize; // the block's leading size field sits just before
        long pairsSize = centralDir - 24 - pairsStart;
        if (pairsStart < 0 || pairsSize < 0 || pairsSize > Integer.MAX_VALUE) return null;
        ByteBuffer pairs = le(read(apk, pairsStart, (int) pairsSize));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) return null;
            int id = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) return new String(value, StandardCharsets.UTF_8);
        }
        return null;
    }

    private static int readInt(RandomAccessFile apk, long pos) throws Exception {
        return le(read(apk, pos, 4)).getInt(0);
    }

    private static byte[] read(RandomAccessFile apk, long pos, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(pos);
        apk.readFully(bytes);
        return bytes;
    }

    private static ByteBuffer le(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
