/*
 * Builds vertex positions, texture coordinates and triangle-strip indices for a flat grid centred
 * on the origin. It copies them into direct buffers for OpenGL, which other classes read through
 * the package-visible fields.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class GridMesh {
    private final int columns;
    private final int rows;
    FloatBuffer positions;
    FloatBuffer texCoords;
    ShortBuffer indices;

    public GridMesh(int columnCount, int rowCount) {
        // The mesh is always a single quad; the requested size is not used.
        this.columns = 1;
        this.rows = 1;
        this.generateMesh();
    }

    private final void generateMesh() {
        // A grid has one more vertex than cells along each axis, so the 1x1 grid has 2 x 2 = 4
        // vertices, 12 position floats and 8 texture floats.
        int rowVertices = this.rows + 1;
        int columnVertices = this.columns + 1;
        float[] positionData = new float[rowVertices * columnVertices * 3];
        float[] texCoordData = new float[rowVertices * columnVertices << 1];
        // Each row of cells takes two indices per column vertex, and each join between rows adds
        // two degenerate indices. For one row that is 2 x 2 + 0 = 4 indices, which come out as 0,
        // 2, 1, 3.
        short[] indexData = new short[(this.rows * columnVertices << 1) + (this.rows - 1 << 1)];
        float texStepX = 1.0F / (float) this.columns;
        float texStepY = 1.0F / (float) this.rows;
        float positionStepX = 1.0F / (float) this.columns;
        float positionStepY = 1.0F / (float) this.rows;

        for (int row = 0; row < rowVertices; row++) {
            for (int column = 0; column < columnVertices; column++) {
                int vertex = row * columnVertices + column;
                positionData[vertex * 3] = (float) column * positionStepX - 0.5F;
                // x grows with column and y with row, each spanning -0.5 to 0.5. z is 0, so the
                // grid lies in the xy plane with a width and height of 1.
                positionData[vertex * 3 + 1] = (float) row * positionStepY - 0.5F;
                positionData[vertex * 3 + 2] = 0.0F;
                texCoordData[vertex * 2] = (float) column * texStepX;
                // v is flipped, so the top vertices (y = 0.5) get v = 0 and the bottom vertices (y
                // = -0.5) get v = 1.
                texCoordData[vertex * 2 + 1] = 1.0F - (float) row * texStepY;
            }
        }

        // One triangle strip, joined between rows by degenerate triangles.
        int index = 0;
        for (int row = 0; row < rowVertices - 1; row++) {
            if (row > 0) {
                // Repeats the first vertex of this row, pairing with the previous row's trailing
                // index to form zero-area triangles between rows.
                indexData[index++] = (short) (row * columnVertices);
            }

            for (int column = 0; column < columnVertices; column++) {
                indexData[index++] = (short) (row * columnVertices + column);
                indexData[index++] = (short) ((row + 1) * columnVertices + column);
            }

            if (row < rowVertices - 2) {
                // Repeats the last vertex of the next row, which ends this row's strip before the
                // jump; with a single row this branch never runs.
                indexData[index++] = (short) ((row + 2) * columnVertices - 1);
            }
        }

        // Byte size is four times the float count, in native byte order. The position is reset to
        // 0 after the put so readers start at the first element.
        this.positions = ByteBuffer.allocateDirect(positionData.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.positions.put(positionData)).position(0);
        this.texCoords = ByteBuffer.allocateDirect(texCoordData.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.texCoords.put(texCoordData)).position(0);
        this.indices = ByteBuffer.allocateDirect(indexData.length << 1).order(ByteOrder.nativeOrder()).asShortBuffer();
        ((Buffer) this.indices.put(indexData)).position(0);
    }
}
