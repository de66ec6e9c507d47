/*
 * Draws one textured mesh twice, once per eye, in side-by-side stereo for a GVR viewer. A bitmap
 * given to setPendingBitmap is uploaded to the GL texture on the next onDrawFrame. hasTexture then
 * stays true until reset or a new bitmap arrives, and frames before that only clear the screen.
 * refreshViewports derives the eye viewports, fields of view and eye-view matrices from the GvrApi
 * screen buffer viewports; the GvrApi is created on the first surface change and torn down by
 * release. Each eye is drawn with projection × eye view × model matrix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import com.google.vr.ndk.base.BufferViewport;
import com.google.vr.ndk.base.BufferViewportList;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.sdk.base.Eye;
import com.google.vr.vrcore.R;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GvrRenderer implements GLSurfaceView.Renderer {
  private static final String logTag = GvrRenderer.class.getSimpleName();
  /**
   * True once a bitmap has been uploaded; onDrawFrame draws the eyes only while it is set, and
   * reset and setPendingBitmap clear it.
   */
  private boolean hasTexture;
  /**
   * Null until the first refreshViewports and again after release; while it is non-null, viewport
   * and viewportList are valid too.
   */
  private GvrApi gvrApi;
  private BufferViewport viewport;
  private BufferViewportList viewportList;
  private boolean portrait;
  /**
   * Bitmap waiting to be uploaded on the GL thread; the next onDrawFrame consumes it and sets it
   * back to null.
   */
  private Bitmap pendingBitmap;
  private int mvpMatrixLocation;
  private int positionLocation;
  private int texCoordLocation;
  /**
   * Ends up holding the texture name generated in onSurfaceCreated, which onDrawFrame binds before
   * uploading.
   */
  private int textureHandle;
  private final Eye leftEye;
  private final Eye rightEye;
  private final Context context;
  private GridMesh mesh;
  private SettingsStore deviceParamsReader;
  private int alphaLocation;
  /**
   * Sent as u_Alpha, which multiplies the whole sampled color, alpha included; 0.5 halves every
   * channel. Starts at 1.
   */
  float alpha;
  private float[] modelMatrix;
  private float[] viewMatrix;
  private float[] projectionMatrix;
  private float[] viewProjectionMatrix;
  private final float[] modelViewMatrix = new float[16];

  /**
   * Starts with an identity model matrix, full alpha and no texture; GL objects and the GvrApi are
   * created later through the surface callbacks.
   */
  public GvrRenderer(Context context) {
    this.context = context;
    deviceParamsReader = new SettingsStore(context);
    leftEye = new Eye(Eye.Type.LEFT);
    rightEye = new Eye(Eye.Type.RIGHT);
    modelMatrix = new float[16];
    viewMatrix = new float[16];
    projectionMatrix = new float[16];
    viewProjectionMatrix = new float[16];
    Matrix.setIdentityM(modelMatrix, 0);
    alpha = 1f;
    mesh = new GridMesh(1, 1);
    reset();
  }
  
  // The array argument only selects this overload; its value is not used.
  public GvrRenderer(Context context, char[] overlayVariant) {
    this(context);
    // Each integer resource becomes a scale at 0.002 per unit, so a width of 500 gives an x scale
    // of 1.0; the quad is then moved to z = -2.
    int overlayWidth = context.getResources().getInteger(R.integer.static_ui_overlay_width);
    int overlayHeight = context.getResources().getInteger(R.integer.static_ui_overlay_height);
    float[] transform = new float[16];
    Matrix.setIdentityM(transform, 0);
    Matrix.scaleM(transform, 0, (float) overlayWidth * 0.002F, (float) overlayHeight * 0.002F, 1.0F);
    Matrix.translateM(transform, 0, 0.0F, 0.0F, -2.0F);
    setModelMatrix(transform);
  }

  public final void setPendingBitmap(Bitmap bitmap) {
    // Clearing hasTexture first means nothing is drawn between this call and the frame that
    // uploads the new bitmap.
    reset();
    pendingBitmap = bitmap;
  }

  public final void reset() {
    pendingBitmap = null;
    hasTexture = false;
  }

  public final void setModelMatrix(float[] matrix) {
    // A wrongly sized array is rejected, and the current model matrix is reset to identity instead
    // of being kept.
    if (matrix.length != 16) {
      Log.e(logTag, "Error: model matrix must be a 4x4 matrix formatted as a "
        + "size 16 float array.");
      Matrix.setIdentityM(modelMatrix, 0);
    } else {
      // The caller's array is kept by reference, so later writes to it show up in the next drawn
      // frame.
      modelMatrix = matrix;
    }
  }

  public final void setPortrait(boolean value) {
    // Viewports are recomputed only on an actual change and only once GvrApi exists; otherwise the
    // next onSurfaceChanged picks up the new value.
    if (portrait != value) {
      portrait = value;

      if (gvrApi != null) {
        refreshViewports();
      }
    }
  }

  /**
   * The viewport objects are shut down before the GvrApi that created them; a later surface change
   * recreates all three through refreshViewports.
   */
  public final void release() {
    reset();
    if (gvrApi != null) {
      viewportList.shutdown();
      viewport.shutdown();
      gvrApi.shutdown();
      gvrApi = null;
    }
  }
  
  @Override
  public void onSurfaceChanged(GL10 unused, int width, int height) {
    refreshViewports();
  }

  /**
   * Compiles both shaders, links them, looks up the attribute and uniform locations and creates
   * one texture; drawEye depends on these locations, so this must run before any frame is drawn.
   */
  @Override
  public void onSurfaceCreated(GL10 unused, EGLConfig eglConfig) {
    int vertexShaderHandle = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
    if (vertexShaderHandle != 0) {
        GLES20.glShaderSource(vertexShaderHandle, "uniform mat4 u_MVPMatrix;"
          + "attribute vec4 a_Position;"
          + "attribute vec2 a_TexCoord;"
          + "varying vec2 v_TexCoord;"
          + "void main() {"
          + "  v_TexCoord = a_TexCoord;"
          + "  gl_Position = u_MVPMatrix * a_Position;"
          + "}");
      GLES20.glCompileShader(vertexShaderHandle);
      final int[] compileStatus = new int[1];
      GLES20.glGetShaderiv(vertexShaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
      if (compileStatus[0] == 0) {
        GLES20.glDeleteShader(vertexShaderHandle);
        vertexShaderHandle = 0;
      }
    }
    // A failed create leaves the handle at 0, and so does a failed compile; both cases throw here,
    // so the renderer never continues with a partial program.
    if (vertexShaderHandle == 0) {
      throw new RuntimeException("Error creating vertex shader.");
    }

    int fragmentShaderHandle = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
    if (fragmentShaderHandle != 0) {
      GLES20.glShaderSource(fragmentShaderHandle, "precision highp float;"
        + "uniform sampler2D u_Texture;"
        + "uniform float u_Alpha;"
        + "varying vec2 v_TexCoord;"
        + "void main() {"
        + "  gl_FragColor = u_Alpha * texture2D(u_Texture, v_TexCoord);"
        + "}");
      GLES20.glCompileShader(fragmentShaderHandle);
      final int[] compileStatus = new int[1];
      GLES20.glGetShaderiv(fragmentShaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
      if (compileStatus[0] == 0) {
        GLES20.glDeleteShader(fragmentShaderHandle);
        fragmentShaderHandle = 0;
      }
    }
    if (fragmentShaderHandle == 0) {
      throw new RuntimeException("Error creating fragment shader.");
    }

    int programHandle = GLES20.glCreateProgram();
    if (programHandle != 0) {
      GLES20.glAttachShader(programHandle, vertexShaderHandle);
      GLES20.glAttachShader(programHandle, fragmentShaderHandle);
      GLES20.glLinkProgram(programHandle);
      final int[] linkStatus = new int[1];
      GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
      if (linkStatus[0] == 0) {
        GLES20.glDeleteProgram(programHandle);
        programHandle = 0;
      }
    }
    if (programHandle == 0) {
      throw new RuntimeException("Error creating program.");
    }

    // These locations stay valid only for this program; a new surface runs this method again and
    // refreshes them.
    positionLocation = GLES20.glGetAttribLocation(programHandle, "a_Position");
    texCoordLocation = GLES20.glGetAttribLocation(programHandle, "a_TexCoord");
    mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
    textureHandle = GLES20.glGetUniformLocation(programHandle, "u_Texture");
    alphaLocation = GLES20.glGetUniformLocation(programHandle, "u_Alpha");

    final int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    textureHandle = textures[0];

    // The program stays bound from here on, since drawEye binds no other program.
    GLES20.glUseProgram ( programHandle );
    checkGlError("onSurfaceCreated");
  }

  /**
   * Checks if we've had an error inside of OpenGL ES, and if so what that error is.
   * 
   * @param label Label to report in case of error.
   * @throws RuntimeException If an OpenGL error is detected.
   */
  private static void checkGlError(String label) {
    final int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      Log.e(logTag, label + ": glError " + error);
      throw new RuntimeException(
          label + ": glError " + error);
    }
  }
  
  /**
   * Clears to transparent black every frame, uploads any pending bitmap, and draws both eyes once
   * a texture exists.
   */
  @Override
  public void onDrawFrame(GL10 gl) {
    // Scissor is turned off first because glClear honours the scissor box; otherwise the clear
    // would cover only the last eye's region.
    GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    GLES20.glClearColor(0f, 0f, 0f, 0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    // The bitmap is uploaded once and then dropped, so later frames reuse the texture without
    // uploading again.
    if (pendingBitmap != null) {
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pendingBitmap, 0);
      // Nearest filtering for minification and linear for magnification; edges are clamped so
      // coordinates outside 0..1 repeat the border texels.
      GLES20.glTexParameterf(GL10.GL_TEXTURE_2D,
        GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
      GLES20.glTexParameterf(GL10.GL_TEXTURE_2D,
        GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      GLES20.glTexParameterf(GL10.GL_TEXTURE_2D,
        GL10.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(GL10.GL_TEXTURE_2D,
        GL10.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      // Activate texture 0.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      pendingBitmap = null;
      hasTexture = true;
    }

    // Each eye sets its own viewport and scissor box, which confines its draw to its half of the
    // target.
    if (hasTexture) {
      // Left eye
      GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
      leftEye.getViewport().setGLViewport();
      leftEye.getViewport().setGLScissor();
      drawEye(leftEye);
      // Right eye
      GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
      rightEye.getViewport().setGLViewport();
      rightEye.getViewport().setGLScissor();
      drawEye(rightEye);
      // Throws on any GL error recorded while drawing the eyes.
      checkGlError("onDrawFrame");
    }
  }

  /**
   * Refreshes the eye viewports, fields of view and eye views from the current viewer profile
   * and display metrics.
   */
  private final void refreshViewports() {
    // GvrApi is created on first use with tracking paused; the eye views below are built only from
    // a fixed rotation and lens offsets. One BufferViewport receives each list entry in turn.
    if (gvrApi == null) {
      gvrApi = new GvrApi(context, null);
      gvrApi.pauseTracking();
      viewportList = gvrApi.createBufferViewportList();
      viewport = gvrApi.createBufferViewport();
    }

    // Profile and display metrics are refreshed on every call, so a change of viewer or screen
    // reaches the new viewports.
    gvrApi.refreshViewerProfile();
    gvrApi.refreshDisplayMetrics();
    gvrApi.getScreenBufferViewports(viewportList);
    int n = viewportList.size();
    Point size = new Point();
    gvrApi.getScreenTargetSize(size);
    RectF sourceUv = new RectF();
    RectF sourceFov = new RectF();
    for (int i = 0; i < n; i++) {
      viewportList.get(i, viewport);
      viewport.getSourceUv(sourceUv);
      viewport.getSourceFov(sourceFov);
      // Target eye 0 is the left eye, 1 the right eye.
      switch (viewport.getTargetEye()) {
        case 0:
          configureEye(sourceUv, sourceFov, size, portrait, leftEye);
          break;
        case 1:
          configureEye(sourceUv, sourceFov, size, portrait, rightEye);
          break;
        default:
          // Any target eye other than 0 or 1 throws, leaving the eyes partly configured.
          throw new RuntimeException("Eye type not found for render parameters");
      }
    }

    // Eye views are rebuilt from identity on every call, so rotations and offsets do not pile up
    // across orientation changes.
    Matrix.setIdentityM(leftEye.getEyeView(), 0);
    Matrix.setIdentityM(rightEye.getEyeView(), 0);

    if (portrait) {
      Matrix.rotateM(leftEye.getEyeView(), 0, -90.0f, 0.0f, 0.0f, 1.0f);
      Matrix.rotateM(rightEye.getEyeView(), 0, -90.0f, 0.0f, 0.0f, 1.0f);
    }

    CardboardDevice$DeviceParams params = deviceParamsReader.paramsProvider.readDeviceParams();
    // Without params the eye views keep at most the portrait rotation, so both eyes get the same
    // view.
    if (params == null) {
      Log.w(logTag, "No device params, cannot compute stereo depth for view matrix.");
    } else {
      // The eyes shift by half the inter-lens distance in opposite directions: a distance of 0.06
      // moves the left view by +0.03 and the right by -0.03 along x.
      float stereoDepth = 0.5f * params.getInterLensDistance();

      Matrix.translateM(leftEye.getEyeView(), 0, stereoDepth, 0f, 0f);
      Matrix.translateM(rightEye.getEyeView(), 0, -stereoDepth, 0f, 0f);
    }
  }

  /**
   * Computes viewport size from the dimension of the renderer and updates the eye's viewport size.
   *
   * @param sourceUv UV value for the viewport.
   * @param sourceFov The FOV for the viewport.
   * @param size The screen target size.
   * @param portrait Whether the current screen is in portrait mode, so the eye views are turned.
   * @param eye Eye.
   */
  private static void configureEye(RectF sourceUv, RectF sourceFov, Point size, boolean portrait,
      Eye eye) {
    // Scales the normalized UV rectangle to pixels of the screen target.
    int resolutionX = size.x;
    int resolutionY = size.y;

    // The origin is truncated, while the spans below add 0.5 before truncating and so round to the
    // nearest pixel.
    int x = (int) (sourceUv.left * resolutionX);
    int y = (int) (sourceUv.bottom * resolutionY);

    int height = (int) (.5f + ((sourceUv.right - sourceUv.left) * resolutionX));
    int width = (int) (.5f + ((sourceUv.top - sourceUv.bottom) * resolutionY));

    // In portrait the axes swap: x comes from the vertical UV, and y is measured from the right
    // edge. Otherwise the spans are swapped back.
    if (portrait) {
      x = (int) (sourceUv.bottom * resolutionY);
      y = (int) ((1.0f - sourceUv.right) * resolutionX);
    } else {
      int temp = width;
      width = height;
      height = temp;
    }
    // For a 1920x1080 target with UV left 0, right 0.5, bottom 0, top 1, landscape gives viewport
    // (0, 0, 960, 1080) and portrait gives (0, 960, 1080, 960).
    eye.getViewport().setViewport(x, y, width, height);
    // In portrait the FOV sides are rotated a quarter turn to match the eye views rotated by -90
    // degrees in refreshViewports.
    if (portrait) {
      eye.getFov().setAngles(sourceFov.bottom, sourceFov.top, sourceFov.right, sourceFov.left);
    } else {
      eye.getFov().setAngles(sourceFov.left, sourceFov.right, sourceFov.bottom, sourceFov.top);
    }
  }

  /**
   * Draw a single eye.
   * 
   * @param eye The eye to render.
   */
  private final void drawEye(Eye eye) {
    // Near and far planes of 0.1 and 10 keep a quad at z = -2, where the overlay constructor
    // places it, inside the frustum.
    viewMatrix = eye.getEyeView();
    projectionMatrix = eye.getPerspective(0.1f, 10.0f);

    // Model-view-projection matrix: projection matrix * view matrix * model matrix.
    Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
    // Despite its name, viewProjectionMatrix receives the full MVP here, because the right operand
    // already includes the model matrix.
    Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0);

    // Each buffer is rewound to 0 so GL reads from its start; positions are 3 floats (12-byte
    // stride) and texture coordinates 2 floats (8-byte stride).
    FloatBuffer vertices = mesh.positions;
    ((Buffer) vertices).position(0);
    GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 3 * 4, vertices);
    GLES20.glEnableVertexAttribArray(positionLocation);

    FloatBuffer uvs = mesh.texCoords;
    ((Buffer) uvs).position(0);
    GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 2 * 4, uvs);
    GLES20.glEnableVertexAttribArray(texCoordLocation);

    GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, viewProjectionMatrix, 0);
    GLES20.glUniform1f(alphaLocation, alpha);

    // The whole index buffer is drawn as one triangle strip, with the count taken from its
    // capacity.
    ShortBuffer mIndexBuffer = mesh.indices;
    GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, mIndexBuffer.capacity(),
      GLES20.GL_UNSIGNED_SHORT, mIndexBuffer);
  }
}
