/*
 * Manages one camera device and its preview session on a TextureView. bindActivity must come
 * first, because openCamera needs the activity's CameraManager and returns quietly without it.
 * openCamera closes any current camera, checks that cameraId exists, and starts once the view's
 * surface is ready. startCamera then opens the device asynchronously, and startPreview sends a
 * repeating preview request to the texture. openCount acts as a generation number shared by these
 * steps, so a device or session that arrives after a close or switch is closed instead of kept.
 */
package com.baijiayun.liveuibase.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import androidx.appcompat.app.AppCompatActivity

/**
 * Runs a Camera2 preview of [cameraId] ("0" back, "1" front) on a TextureView. There is one
 * instance at a time; [destroy] drops it, so the next [getInstance] makes a fresh one.
 */
class CameraPreviewManager private constructor() {

    companion object {
        private var instance: CameraPreviewManager? = null

        @JvmStatic
        fun getInstance(): CameraPreviewManager =
            instance ?: CameraPreviewManager().also { instance = it }
    }

    var cameraId: String = "0"
        private set

    private var activity: AppCompatActivity? = null
    private var textureView: TextureView? = null
    private var errorListener: (() -> Unit)? = null
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    // Raised on every close, so a device that opens after a close or switch is not kept.
    private var openCount = 0
    /**
     * Callbacks for opening the camera and configuring the session arrive on the main thread
     * through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Keeps the activity and, if given, the view that [resume] opens the preview on.
     */
    fun bindActivity(activity: AppCompatActivity, textureView: TextureView? = null) {
        this.activity = activity
        // Binding without a view clears the stored one, so resume does nothing until a view is
        // given.
        this.textureView = textureView
    }

    /**
     * Called on the main thread when there is no such camera or it can't be opened.
     */
    fun setErrorListener(listener: () -> Unit) {
        errorListener = listener
    }

    /**
     * Opens the camera once the view's surface exists, and starts the preview on it.
     */
    fun openCamera(textureView: TextureView) {
        closeCamera()
        this.textureView = textureView
        // Without a bound activity this returns after closing the camera and storing the view, and
        // reports no error.
        val cameraManager = activity?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        val found = try {
            cameraManager.cameraIdList.contains(cameraId)
        } catch (e: CameraAccessException) {
            false
        }
        if (!found) {
            errorListener?.invoke()
            return
        }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                startCamera(cameraManager)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                refreshDisplayRotation()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                closeCamera()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        // A surface that already exists fires no available callback, so the camera starts here.
        if (textureView.isAvailable) {
            startCamera(cameraManager)
        }
    }

    /**
     * There is no permission check here; a missing camera permission surfaces as the
     * SecurityException caught below.
     */
    @SuppressLint("MissingPermission")
    private fun startCamera(cameraManager: CameraManager) {
        // Example: openCount is 3 when the open is requested. A pause before onOpened raises it to
        // 4, so the device that then opens is closed at once.
        val count = openCount
        try {
            cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    if (count != openCount) {
                        camera.close()
                        return
                    }
                    cameraDevice = camera
                    startPreview(camera)
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    // Clears the field only when it holds this device, so a stale device cannot
                    // drop a newer one.
                    if (cameraDevice == camera) cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    if (cameraDevice == camera) cameraDevice = null
                    errorListener?.invoke()
                }
            }, handler)
        } catch (e: CameraAccessException) {
            errorListener?.invoke()
        } catch (e: SecurityException) {
            errorListener?.invoke()
        }
    }

    @Suppress("DEPRECATION")
    private fun startPreview(camera: CameraDevice) {
        val view = textureView ?: return
        val texture = view.surfaceTexture ?: return
        // Keeps the buffer at least 1x1 when the view has not been measured yet; a 0x0 view gets a
        // 1x1 buffer.
        texture.setDefaultBufferSize(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1))
        val surface = Surface(texture)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
        camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                // A session for a device that was closed or replaced in the meantime is closed,
                // not kept.
                if (cameraDevice != camera) {
                    session.close()
                    return
                }
                captureSession = session
                session.setRepeatingRequest(request.build(), null, handler)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                errorListener?.invoke()
            }
        }, handler)
        refreshDisplayRotation()
    }

    /**
     * Turns the preview upright for the display's current rotation.
     */
    @Suppress("DEPRECATION")
    fun refreshDisplayRotation() {
        val view = textureView ?: return
        val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: return
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val matrix = Matrix()
        // Example with ROTATION_90 (value 1) on a 1920x1080 view: the 1080x1920 frame rect is
        // centred at (960, 540), giving (420, -420, 1500, 1500). The view is scaled onto it and
        // then turned 90 * (1 - 2) = -90 degrees; ROTATION_270 (value 3) turns +90.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            // The camera frame is sideways here: fit it with width and height swapped, then turn it.
            val viewRect = RectF(0f, 0f, width, height)
            val frameRect = RectF(0f, 0f, height, width)
            frameRect.offset(viewRect.centerX() - frameRect.centerX(), viewRect.centerY() - frameRect.centerY())
            matrix.setRectToRect(viewRect, frameRect, Matrix.ScaleToFit.FILL)
            matrix.postRotate(90f * (rotation - 2), viewRect.centerX(), viewRect.centerY())
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180f, width / 2, height / 2)
        }
        // For ROTATION_0 the matrix stays identity, which undoes any earlier transform.
        view.setTransform(matrix)
    }

    fun switchCamera(id: String) {
        // The id is kept even without a view, so the next openCamera uses it.
        cameraId = id
        textureView?.let { openCamera(it) }
    }

    fun pause() {
        closeCamera()
    }

    fun resume() {
        textureView?.let { openCamera(it) }
    }

    fun destroy() {
        closeCamera()
        textureView?.surfaceTextureListener = null
        textureView = null
        activity = null
        errorListener = null
        if (instance == this) instance = null
    }

    private fun closeCamera() {
        // Raised before closing, so any onOpened still pending sees a different count and closes
        // its device.
        openCount++
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
    }
}
