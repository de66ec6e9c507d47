package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ChunkedPayload {

    private static final String TAG = ChunkedPayload.class.getSimpleName();

    /**
     * chunks[c][p] is packet p of chunk c. A packet holds at most 20 bytes, and a chunk at most 12
     * packets.
     */
    public final byte[][][] chunks;
    public final int totalLength;
    public final String name;

    private ChunkedPayload(byte[][][] chunks, int totalLength, String name) {
        this.chunks = chunks;
        this.totalLength = totalLength;
        this.name = name;
    }

    /**
     * Sizes the buffer from available(), so the stream must report its full length up front. One
     * extra byte is reserved for the checksum.
     */
    public static ChunkedPayload readChunked(InputStream inputStream, String name) throws IOException {
        // Storage for the uninterrupted blob.
        int totalLength = inputStream.available() + 1;
        byte[] data = new byte[totalLength];

        int total = 0;
        int count;
        while (total < totalLength - 1 && (count = inputStream.read(data, total, totalLength - 1 - total)) != -1) {
            total += count;
        }
        inputStream.close();

        // Checksum xor every byte together.
        byte checksum = 0;
        // The reserved last byte is still 0 here, so including it leaves the XOR unchanged.
        for (int i = 0; i < totalLength; i++) {
            checksum ^= data[i];
        }
        data[totalLength - 1] = checksum; // Checksum in last byte.

        // Start plotting chunks. Maximum of 12 packets, 20 bytes long each.
        final int maxPacketsPerChunk = 12;
        final int packetSizeBytes = 20;

        // Chunks cover 240 bytes each. Example: 500 data bytes make totalLength 501, giving 3
        // chunks of 240, 240 and 21 bytes.
        int numberOfChunks = (int) Math.ceil(totalLength / (double) (packetSizeBytes * maxPacketsPerChunk));

        int packetsInChunk = 12;

        // Storage for pieces of the byte blob.
        byte[][][] chunks = new byte[numberOfChunks][][];

        // Start slicing the uninterrupted blob:
        int start = 0;
        // If the chunk size doesn't split evenly into blob.length, the last chunk will be less
        // than 240 bytes
        for (int c = 0; c < numberOfChunks; c++) {
            int n = c + 1;
            // The last chunk gets only as many packets as its remainder needs. Example: 21 bytes
            // gives ceil(21/20) = 2 packets.
            if (n == numberOfChunks) {
                // This is the last chunk.
                packetsInChunk = (int) Math.ceil((totalLength - c * (packetSizeBytes * maxPacketsPerChunk))
                        / (double) packetSizeBytes);
            }

            // Assigning chunk c to chunks. Each chunk contains packetsInChunk packets.
            // There are `maxPacketsPerChunk` packets in each chunk, a maximum of `packetSizeBytes`
            // bytes per packet.
            chunks[c] = new byte[packetsInChunk][];
            for (int p = 0; p < packetsInChunk; p++) { // Iterate through packets.
                int end = start + packetSizeBytes; // Start is last point of last packet.
                if (end > totalLength) { // A full packet would run past the end of the blob.
                    // This equals totalLength, so the final packet is short. Example: 21 bytes
                    // splits into packets of 20 and 1.
                    end = start + (totalLength - start);
                }
                byte[] entry = Arrays.copyOfRange(data, start, end);
                chunks[c][p] = entry;

                start = end;
            }
        }

        return new ChunkedPayload(chunks, totalLength, name);
    }


    /**
     * Counts chunks, not packets.
     */
    public int getChunkCount() {
        return chunks.length;
    }
}
