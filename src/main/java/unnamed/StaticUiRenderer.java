/*
 * Draws one textured quad in stereo, once per eye viewport, using a model matrix and an alpha
 * factor. setTexture only stores a Bitmap; the next onDrawFrame uploads it on the GL thread, and
 * no quad is drawn until that upload has happened. onSurfaceCreated builds the shader program and
 * texture name, and onSurfaceChanged calls updateEyes. updateEyes creates a GvrApi on first use
 * and fills both Eye objects' viewports, fields of view and fixed view matrices from it, which
 * drawEye combines with the model matrix.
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
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class StaticUiRenderer implements GLSurfaceView.Renderer {
   private final Context context;
   private final Eye leftEye;
   private final Eye rightEye;
   /**
    * Holds the caller's array by reference once setModelMatrix accepts it, so later writes to that
    * array change what is drawn.
    */
   private float[] modelMatrix;
   private float[] eyeView;
   private float[] perspective;
   private float[] viewProjectionMatrix;
   private final float[] modelViewMatrix = new float[16];
   public float alpha;
   /**
    * Null until the first updateEyes and again after shutdown; setPortrait and shutdown test it to
    * know whether the GvrApi objects exist.
    */
   private GvrApi gvrApi;
   private BufferViewportList viewportList;
   private BufferViewport screenViewport;
   private VrSettings vrSettings;
   private int positionLocation;
   private int texCoordLocation;
   private int mvpMatrixLocation;
   private int textureHandle;
   private int alphaLocation;
   /**
    * Written by setTexture and consumed, then nulled, by onDrawFrame on the GL thread;
    * textureReady gates all drawing until that upload.
    */
   private Bitmap pendingBitmap;
   private boolean textureReady;
   private QuadMesh mesh;
   private boolean portrait;

   // The array argument only selects this overload; its value is not used.
   public StaticUiRenderer(Context context, byte[] topbarVariant) {
      this(context);
      int topbarWidth = context.getResources().getDimensionPixelSize(2131165556);
      int topbarHeight = context.getResources().getDimensionPixelSize(2131165538);
      float[] transform = new float[16];
      Matrix.setIdentityM(transform, 0);
      // The x scale is the width-to-height ratio times 0.35, so the quad keeps that ratio at
      // height 0.35; 600 by 100 gives 6 × 0.35 = 2.1.
      Matrix.scaleM(transform, 0, (float)topbarWidth / (float)topbarHeight * 0.35F, 0.35F, 1.0F);
      // translateM post-multiplies, so the offset is in scaled units: the quad moves up 0.5 × 0.35
      // = 0.175 and 2 units away, inside drawEye's 0.1 to 10 depth range.
      Matrix.translateM(transform, 0, 0.0F, 0.5F, -2.0F);
      this.setModelMatrix(transform);
   }

   public StaticUiRenderer(Context context) {
      this.context = context;
      this.vrSettings = new VrSettings(context);
      this.leftEye = new Eye(1);
      this.rightEye = new Eye(2);
      this.modelMatrix = new float[16];
      this.eyeView = new float[16];
      this.perspective = new float[16];
      this.viewProjectionMatrix = new float[16];
      Matrix.setIdentityM(this.modelMatrix, 0);
      this.alpha = 1.0F;
      this.mesh = new QuadMesh();
      this.clearTexture();
   }

   private static final void checkGlError(String label) {
      int error = GLES20.glGetError();
      if(error != 0) {
         int logLabelLength = 21 + label.length();
         Log.e("VrStaticUiRenderer", (new StringBuilder(logLabelLength)).append(label).append(": glError ").append(error).toString());
         logLabelLength = 21 + label.length();
         throw new RuntimeException((new StringBuilder(logLabelLength)).append(label).append(": glError ").append(error).toString());
      }
   }

   private final void drawEye(Eye eyeParams) {
      this.eyeView = eyeParams.getEyeView();
      this.perspective = eyeParams.getPerspective(0.1F, 10.0F);
      // Forms perspective × eyeView × model, so the model transform applies first and the
      // projection last.
      Matrix.multiplyMM(this.modelViewMatrix, 0, this.eyeView, 0, this.modelMatrix, 0);
      Matrix.multiplyMM(this.viewProjectionMatrix, 0, this.perspective, 0, this.modelViewMatrix, 0);
      FloatBuffer vertexBuffer = this.mesh.vertexBuffer;
      ((Buffer)vertexBuffer).position(0);
      GLES20.glVertexAttribPointer(this.positionLocation, 3, 5126, false, 12, vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.positionLocation);
      FloatBuffer textureCoords = this.mesh.texCoordBuffer;
      ((Buffer)textureCoords).position(0);
      GLES20.glVertexAttribPointer(this.texCoordLocation, 2, 5126, false, 8, textureCoords);
      GLES20.glEnableVertexAttribArray(this.texCoordLocation);
      GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.viewProjectionMatrix, 0);
      GLES20.glUniform1f(this.alphaLocation, this.alpha);
      ShortBuffer indexBuffer = this.mesh.indexBuffer;
      GLES20.glDrawElements(5, indexBuffer.capacity(), 5123, indexBuffer);
   }

   public final void onDrawFrame(GL10 unused) {
      // The clear to transparent black runs with this capability off; it is enabled again just
      // before each eye sets its viewport and scissor.
      GLES20.glDisable(3089);
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      GLES20.glClear(16640);
      // Uploading here keeps texture calls on the thread that runs onDrawFrame; nulling the field
      // below means each bitmap is uploaded once.
      if(this.pendingBitmap != null) {
         GLES20.glBindTexture(3553, this.textureHandle);
         GLUtils.texImage2D(3553, 0, this.pendingBitmap, 0);
         // Minification is nearest (9728), magnification is linear (9729), and both wrap modes
         // clamp to edge (33071).
         GLES20.glTexParameterf(3553, 10241, 9728.0F);
         GLES20.glTexParameterf(3553, 10240, 9729.0F);
         GLES20.glTexParameterf(3553, 10242, 33071.0F);
         GLES20.glTexParameterf(3553, 10243, 33071.0F);
         GLES20.glActiveTexture(33984);
         this.pendingBitmap = null;
         this.textureReady = true;
      }

      if(this.textureReady) {
         GLES20.glEnable(3089);
         this.leftEye.getViewport().setGLViewport();
         this.leftEye.getViewport().setGLScissor();
         this.drawEye(this.leftEye);
         GLES20.glEnable(3089);
         this.rightEye.getViewport().setGLViewport();
         this.rightEye.getViewport().setGLScissor();
         this.drawEye(this.rightEye);
         checkGlError("onDrawFrame");
      }

   }

   public final void onSurfaceChanged(GL10 unused, int width, int height) {
      this.updateEyes();
   }

   public final void onSurfaceCreated(GL10 unused, EGLConfig config) {
      int vertexShader = GLES20.glCreateShader(35633);
      // A shader that fails to compile is deleted and its handle set to 0, so one check covers
      // both creation and compile failure; linking below follows the same pattern.
      if(vertexShader != 0) {
         GLES20.glShaderSource(vertexShader, "uniform mat4 u_MVPMatrix;attribute vec4 a_Position;attribute vec2 a_TexCoord;varying vec2 v_TexCoord;void main() {  v_TexCoord = a_TexCoord;  gl_Position = u_MVPMatrix * a_Position;}");
         GLES20.glCompileShader(vertexShader);
         int[] compileStatus = new int[1];
         GLES20.glGetShaderiv(vertexShader, 35713, compileStatus, 0);
         if(compileStatus[0] == 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
         }
      }

      if(vertexShader == 0) {
         throw new RuntimeException("Error creating vertex shader.");
      } else {
         int fragmentShader = GLES20.glCreateShader(35632);
         if(fragmentShader != 0) {
            // The texture sample is scaled in all four channels by u_Alpha, so alpha fades colour
            // and coverage together.
            GLES20.glShaderSource(fragmentShader, "precision highp float;uniform sampler2D u_Texture;uniform float u_Alpha;varying vec2 v_TexCoord;void main() {  gl_FragColor = u_Alpha * texture2D(u_Texture, v_TexCoord);}");
            GLES20.glCompileShader(fragmentShader);
            int[] compileStatus1 = new int[1];
            GLES20.glGetShaderiv(fragmentShader, 35713, compileStatus1, 0);
            if(compileStatus1[0] == 0) {
               GLES20.glDeleteShader(fragmentShader);
               fragmentShader = 0;
            }
         }

         if(fragmentShader == 0) {
            throw new RuntimeException("Error creating fragment shader.");
         } else {
            int program = GLES20.glCreateProgram();
            if(program != 0) {
               GLES20.glAttachShader(program, vertexShader);
               GLES20.glAttachShader(program, fragmentShader);
               GLES20.glLinkProgram(program);
               int[] linkStatus = new int[1];
               GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
               if(linkStatus[0] == 0) {
                  GLES20.glDeleteProgram(program);
                  program = 0;
               }
            }

            if(program == 0) {
               throw new RuntimeException("Error creating program.");
            } else {
               this.positionLocation = GLES20.glGetAttribLocation(program, "a_Position");
               this.texCoordLocation = GLES20.glGetAttribLocation(program, "a_TexCoord");
               this.mvpMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVPMatrix");
               this.textureHandle = GLES20.glGetUniformLocation(program, "u_Texture");
               this.alphaLocation = GLES20.glGetUniformLocation(program, "u_Alpha");
               int[] textureHandleArr = new int[1];
               GLES20.glGenTextures(1, textureHandleArr, 0);
               this.textureHandle = textureHandleArr[0];
               GLES20.glUseProgram(program);
               checkGlError("onSurfaceCreated");
            }
         }
      }
   }

   /**
    * Turns one viewport's source UV rectangle, in 0 to 1 display units, into a pixel viewport and
    * field of view; x2 and y2 are width and height, rounded by adding 0.5. For a 2000 by 1000
    * display with UV left 0, right 0.5, bottom 0, top 1, landscape gives origin (0, 0) and size
    * 1000 by 1000.
    */
   protected static void configureEye(RectF rectFromDisplay, RectF rectFromHead, Point displaySize, boolean orientPortrait, Eye eyeParams) {
      int width = displaySize.x;
      int height = displaySize.y;
      int x1 = (int)(rectFromDisplay.left * (float)width);
      int y1 = (int)(rectFromDisplay.bottom * (float)height);
      int x2 = (int)((rectFromDisplay.right - rectFromDisplay.left) * (float)width + 0.5F);
      int y2 = (int)((rectFromDisplay.top - rectFromDisplay.bottom) * (float)height + 0.5F);
      // Portrait swaps width and height and takes the origin from the rotated rectangle; the
      // example gives x = 0 × 1000 = 0 and y = (1 - 0.5) × 2000 = 1000.
      if(orientPortrait) {
         x1 = (int)(rectFromDisplay.bottom * (float)height);
         y1 = (int)((1.0F - rectFromDisplay.right) * (float)width);
         int temp = x2;
         x2 = y2;
         y2 = temp;
      }

      eyeParams.getViewport().setViewport(x1, y1, x2, y2);
      if(orientPortrait) {
         eyeParams.getFov().setAngles(rectFromHead.bottom, rectFromHead.top, rectFromHead.right, rectFromHead.left);
      } else {
         eyeParams.getFov().setAngles(rectFromHead.left, rectFromHead.right, rectFromHead.bottom, rectFromHead.top);
      }

   }

   public final void setPortrait(boolean portrait) {
      // Before the first updateEyes the new flag is only stored, and it is used when the eyes are
      // first configured.
      if(this.portrait != portrait) {
         this.portrait = portrait;
         if(this.gvrApi != null) {
            this.updateEyes();
         }
      }

   }

   public final void setModelMatrix(float[] modelMatrix) {
      // A wrong length is logged and the current matrix is reset to identity in place, so the quad
      // is drawn untransformed.
      if(modelMatrix.length != 16) {
         Log.e("VrStaticUiRenderer", "Error: model matrix must be a 4x4 matrix formatted as a size 16 float array.");
         Matrix.setIdentityM(this.modelMatrix, 0);
      } else {
         this.modelMatrix = modelMatrix;
      }
   }

   public final void setTexture(Bitmap bitmap) {
      // Clearing first drops textureReady, so frames before the next upload draw nothing rather
      // than the old image.
      this.clearTexture();
      this.pendingBitmap = bitmap;
   }

   public final void shutdown() {
      this.clearTexture();
      // The viewport objects are shut down before the GvrApi and all three fields are nulled, so a
      // later updateEyes builds a fresh set.
      if(this.gvrApi != null) {
         this.viewportList.shutdown();
         this.viewportList = null;
         this.screenViewport.shutdown();
         this.screenViewport = null;
         this.gvrApi.shutdown();
         this.gvrApi = null;
      }

   }

   public final void updateEyes() {
      if(this.gvrApi == null) {
         // This block runs only while gvrApi is null, on the first call and after shutdown; head
         // tracking is paused, and the eye views set below are fixed matrices rather than tracked
         // poses.
         NativeLibraryLoader.loadLibrary();
         this.gvrApi = new GvrApi(this.context, null);
         this.gvrApi.pauseTracking();
         this.viewportList = this.gvrApi.createBufferViewportList();
         this.screenViewport = this.gvrApi.createBufferViewport();
      }

      this.gvrApi.refreshViewerProfile();
      this.gvrApi.getScreenBufferViewports(this.viewportList);
      int viewportCount = this.viewportList.size();
      Point displaySize = new Point();
      this.gvrApi.getScreenTargetSize(displaySize);
      RectF rectFromDisplay = new RectF();
      RectF rectFromHead = new RectF();

      for(int i = 0; i < viewportCount; ++i) {
         this.viewportList.get(i, this.screenViewport);
         this.screenViewport.getSourceUv(rectFromDisplay);
         this.screenViewport.getSourceFov(rectFromHead);
         // Target eye 0 configures the left Eye and 1 the right; any other value throws, so a
         // viewport list with other targets fails here rather than being skipped.
         switch(this.screenViewport.getTargetEye()) {
         case 0:
            configureEye(rectFromDisplay, rectFromHead, displaySize, this.portrait, this.leftEye);
            break;
         case 1:
            configureEye(rectFromDisplay, rectFromHead, displaySize, this.portrait, this.rightEye);
            break;
         default:
            throw new RuntimeException("Eye type not found for render parameters");
         }
      }

      Matrix.setIdentityM(this.leftEye.getEyeView(), 0);
      Matrix.setIdentityM(this.rightEye.getEyeView(), 0);
      if(this.portrait) {
         // With the portrait flag set, both views are rolled -90 degrees about z.
         Matrix.rotateM(this.leftEye.getEyeView(), 0, -90.0F, 0.0F, 0.0F, 1.0F);
         Matrix.rotateM(this.rightEye.getEyeView(), 0, -90.0F, 0.0F, 0.0F, 1.0F);
      }

      CardboardDevice$DeviceParams deviceParams = this.vrSettings.getDeviceParams();
      // Without device params both eyes keep the same view matrix and the image has no stereo
      // offset.
      if(deviceParams == null) {
         Log.w("VrStaticUiRenderer", "No device params, cannot compute stereo depth for view matrix.");
      } else {
         // The eyes are shifted by half the inter-lens distance in opposite directions; 0.064
         // moves the left view by +0.032 and the right by -0.032 along x.
         float halfIpd = deviceParams.getInterLensDistance() * 0.5F;
         Matrix.translateM(this.leftEye.getEyeView(), 0, halfIpd, 0.0F, 0.0F);
         Matrix.translateM(this.rightEye.getEyeView(), 0, -halfIpd, 0.0F, 0.0F);
      }

   }

   // The array argument only selects this overload; its value is not used.
   public StaticUiRenderer(Context context, char[] overlayVariant) {
      this(context);
      int overlayWidth = context.getResources().getInteger(2131361840);
      int overlayHeight = context.getResources().getInteger(2131361836);
      float[] transform = new float[16];
      Matrix.setIdentityM(transform, 0);
      // Each integer resource unit becomes 0.002 model units; 500 gives a scale of 1.0 on that
      // axis.
      Matrix.scaleM(transform, 0, (float)overlayWidth * 0.002F, (float)overlayHeight * 0.002F, 1.0F);
      // This is translated after scaling, so with zero x and y only depth changes: 2 units away,
      // inside the 0.1 to 10 projection range.
      Matrix.translateM(transform, 0, 0.0F, 0.0F, -2.0F);
      this.setModelMatrix(transform);
   }

   public final void clearTexture() {
      this.pendingBitmap = null;
      this.textureReady = false;
   }
}
