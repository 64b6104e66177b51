/*
 * Drives a hold-to-toggle lock button. Touching the inner circle starts a progress animation, and
 * holding it for three seconds reports onLongPressComplete to the listener. Lifting the finger
 * early plays the progress back from the frame it reached. A check half a second after touch-down
 * cancels the hold if the finger has drifted more than 30 pixels vertically. startLULAnimation and
 * stopLULAnimation swap the resting icon and labels for a looping loading animation, and new
 * touches are ignored while it runs. updateData must run before startLULAnimation, because it sets
 * the lateinit status that chooses the loading text.
 */
package com.zalmeto.epswidgetlibrary.view.lockUnlock

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.ButtonLockUnlockBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import kotlin.math.abs

class WLLockUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WLWidget<WLLockUnlockButtonModel>(context, attrs, defStyleAttr) {

    private val binding: ButtonLockUnlockBinding by ViewBindingDelegateForCustomView(
        ButtonLockUnlockBinding::class.java,
        getContext(),
        this
    )

    /**
     * This is true from touch-down until the hold completes, is released, or is cancelled by
     * drift. The release path and the drift check act only while it is set.
     */
    private var mLongPressed = false

    /**
     * Holds the frame reached when the finger lifted, which becomes the upper bound for the unwind
     * playback.
     */
    private var mCurrentFrame = 0
    /**
     * Set by startLULAnimation and cleared by stopLULAnimation. While it is true, ACTION_DOWN
     * starts nothing.
     */
    private var mAnimating = false

    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Only move events update this, so with no movement it equals mDownY and the drift check sees
     * a distance of zero.
     */
    private var mLastY = 0f

    /**
     * Reading this before updateData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mLockStatus: String


    var listener: WLLockUnlockButtonListener? = null

    /**
     * Fires 3000 ms after touch-down. The mLongPressed check turns it into a no-op if the press
     * has already ended.
     */
    private var longPressComplete: Runnable = Runnable {
        if (mLongPressed) {
            mLongPressed = false
            binding.lulButtonAnimation.cancelAnimation()
            binding.lulButtonAnimation.clearAnimation()
            listener?.onLongPressComplete()
        }
    }

    /**
     * Handler() binds to the Looper of the thread that creates the view, so posted callbacks run
     * on that thread.
     */
    private val myHandler = Handler()

    init {

        binding.imgvInnerCircle.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                mLastY = event.rawY
            }
            // After a completed hold mLongPressed is already false, so a later release does not
            // replay the unwind.
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && mLongPressed) {
                binding.lulButtonAnimation.visibility = View.VISIBLE
                myHandler.removeCallbacks(longPressComplete)
                // The frame is captured before the composition is reloaded, so the unwind starts
                // where the progress stopped. For example, lifting at frame 40 plays frames 40
                // back down to 0.
                mCurrentFrame = binding.lulButtonAnimation.frame
                mLongPressed = false
                binding.lulButtonAnimation.setAnimation("MV3.3_Lock_Unlock_Pressed_Progress.json")
                binding.lulButtonAnimation.setMinAndMaxFrame(0, mCurrentFrame)
                binding.lulButtonAnimation.repeatMode = ValueAnimator.REVERSE
                binding.lulButtonAnimation.reverseAnimationSpeed()
                binding.lulButtonAnimation.playAnimation()
                performClick()
                binding.lulButtonAnimation.clearAnimation()
            }

            if (event.action == MotionEvent.ACTION_DOWN && mAnimating != true) {
                mDownX = event.rawX
                mDownY = event.rawY
                mLastY = event.rawY

                mLongPressed = true
                // Cancel the long press when the touch has moved vertically
                handler.postDelayed({
                    if (mLongPressed) {
                        val moveDistanceY = abs(mDownY - mLastY)
                        if (moveDistanceY > 30f) {
                            mLongPressed = false;
                            myHandler.removeCallbacks(longPressComplete)
                            binding.lulButtonAnimation.cancelAnimation()
                            binding.lulButtonAnimation.clearAnimation()
                            binding.lulButtonAnimation.visibility = View.GONE
                            performClick()
                        }
                    }
                }, 500)

                binding.lulButtonAnimation.visibility = View.VISIBLE
                // The release path leaves repeatMode REVERSE with the speed reversed, so the speed
                // is flipped back here to make this playback run forward.
                if (binding.lulButtonAnimation.repeatMode == ValueAnimator.REVERSE) {
                    binding.lulButtonAnimation.reverseAnimationSpeed()
                }

                binding.lulButtonAnimation.setAnimation("MV3.3_Lock_Unlock_Pressed_Progress.json")
                binding.lulButtonAnimation.frame = 0
                binding.lulButtonAnimation.repeatMode = ValueAnimator.RESTART
                binding.lulButtonAnimation.playAnimation()
                // Posted on myHandler, which both the release path and the drift path clear. The
                // 500 ms check, by contrast, goes through the view's own handler.
                myHandler.postDelayed(longPressComplete, 3000);
                performClick()
            }
            // Returns true for every event, so the whole gesture stays with this view.
            return@setOnTouchListener true
        }


    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    override fun updateData(dataModel: WLLockUnlockButtonModel) {
        mLockStatus = dataModel.lockStatus

        // An exact match on Locked shows the locked icon with unlock instructions. Any other value
        // shows the unlocked icon with lock instructions.
        if (dataModel.lockStatus == "Locked") {
            binding.imgvLockBtnIcon.setImageResource(R.drawable.ic_locked_72px)
            binding.txtvBtnInstructions.text = context.getString(R.string.unlock_instructions)
        } else {
            binding.imgvLockBtnIcon.setImageResource(R.drawable.ic_unlocked_72px)
            binding.txtvBtnInstructions.text = context.getString(R.string.lock_instructions)
        }

        binding.txtvBtnLockStatus.text = dataModel.lockStatus
    }

    override fun applyGlobalTheme() {
        binding.root.visibility = View.VISIBLE
    }

    fun startLULAnimation() {
        mAnimating = true
        if (binding.lulButtonAnimation.repeatMode == ValueAnimator.REVERSE) {
            binding.lulButtonAnimation.reverseAnimationSpeed()
        }
        binding.lulButtonAnimation.setAnimation("MV3.3_Lock_Unlock_Loading.json")
        binding.lulButtonAnimation.repeatMode = ValueAnimator.RESTART
        binding.lulButtonAnimation.loop(true)
        binding.lulButtonAnimation.playAnimation()
        binding.txtvBtnInstructions.visibility = View.GONE
        binding.txtvBtnLockStatus.visibility = View.GONE
        binding.imgvIconOval.visibility = View.GONE
        binding.imgvLockBtnIcon.visibility = View.GONE
        binding.txtvLoadingAction.visibility = View.VISIBLE
        // Only the exact string Unlocked shows the locking text. Every other status, including
        // Locked, shows the unlocking text.
        binding.txtvLoadingAction.text =
            if (mLockStatus == "Unlocked") context.getString(R.string.locking) else context.getString(
                R.string.unlocking
            )
    }

    /**
     * Restores the resting views that startLULAnimation hid. Looping is turned off, so the next
     * pressed-progress animation plays once.
     */
    fun stopLULAnimation() {
        binding.lulButtonAnimation.cancelAnimation()
        binding.lulButtonAnimation.clearAnimation()
        binding.lulButtonAnimation.loop(false)
        binding.lulButtonAnimation.visibility = View.GONE
        binding.txtvBtnInstructions.visibility = View.VISIBLE
        binding.txtvBtnLockStatus.visibility = View.VISIBLE
        binding.imgvIconOval.visibility = View.VISIBLE
        binding.imgvLockBtnIcon.visibility = View.VISIBLE
        binding.txtvLoadingAction.visibility = View.GONE
        mAnimating = false
    }

    interface WLLockUnlockButtonListener {

        fun onLongPressComplete()

    }

}
