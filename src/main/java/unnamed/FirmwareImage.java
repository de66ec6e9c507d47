package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Firmware split into blocks of up to 240 bytes, each cut into chunks of up to 20. The data
 * carries a one-byte XOR checksum at the end.
 */
public class FirmwareImage {

    private static final String TAG = FirmwareImage.class.getSimpleName();

    public final int size;
    public final String name;
    public byte[][][] blocks;

    private FirmwareImage(byte[][][] b, int sz, String nm) {
        blocks = b;
        size = sz;
        name = nm;
    }

    public static FirmwareImage fromStream(InputStream input, String name) throws IOException {
        final int CHUNK_SIZE = 20;
        final int BLOCK_SIZE = 240;

        // Pick up the data
        int size = input.available() + 1;
        byte[] bytes = new byte[size];
        int total = 0;
        int n;
        while (total < size - 1 && (n = input.read(bytes, total, size - 1 - total)) != -1) {
            total += n;
        }
        // The stream is closed here, so callers cannot reuse it.
        input.close();

        // Calculate the XOR checksum
        byte checksum = 0;
        for (byte b: bytes) {
            // The reserved last byte is still zero here, so it leaves the XOR unchanged.
            checksum ^= b;
        }
        bytes[size - 1] = checksum;

        // Prepare to build up the blocks
        int numBlocks = (int) Math.ceil((double) size / BLOCK_SIZE);
        int numChunks;
        int numBytes;
        byte[][][] blocks = new byte[numBlocks][][];
        int offset = 0;

        // Build up the blocks
        for (int i = 0; i < numBlocks; i++) {

            // Handle the partial block on the end
            if (i + 1 == numBlocks && size % BLOCK_SIZE != 0) {
                numChunks = (int) Math.ceil((double) (size % BLOCK_SIZE) / CHUNK_SIZE);
            } else {
                numChunks = BLOCK_SIZE / CHUNK_SIZE;
            }

            // Set up the block
            blocks[i] = new byte[numChunks][];

            // Copy the chunks in the block
            for (int j = 0; j < numChunks; j++) {

                // Handle the partial chunk on the end
                if (offset + CHUNK_SIZE > size) {
                    numBytes = size - offset;
                } else {
                    numBytes = CHUNK_SIZE;
                }

                blocks[i][j] = Arrays.copyOfRange(bytes, offset, offset + numBytes);
                offset += numBytes;

            }

        }

        // Build the image
        return new FirmwareImage(blocks, size, name);

    }

}
