/*
 * Gathers several unrelated helpers in one class: a full-screen plan-purchase dialog, fixed lists
 * of sticker asset paths, builders for two protobuf-lite messages, extraction of CEA-608 caption
 * bytes from SEI payloads, byte-to-text encoders, a time-limited fetch, and small Animator, View,
 * Throwable and Bundle helpers. The three instance overrides serve the class's interfaces.
 * Everything else sits in the companion object and keeps no state between calls, apart from the
 * static billingClient, the three shared instances and sharedLock. getCeaData walks a buffer and
 * hands each matching payload to deliverCeaData, which reads on from the position the walk left.
 * Inside showInAppDialog, one mutable array carries the chosen plan from the plan listeners to the
 * purchase listener.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.google.protobuf.ByteString
import app.wire.FrameMessage
import app.wire.PurchaseMessage
import app.wire.ResultDetails

import com.android.billingclient.api.i_2
import com.android.billingclient.api.v_2

import app.listeners.ClickDispatcher
import app.listeners.ClickHandler

import app.ads2.SubscriptionPrefs

import app.ui.listeners.AdDismissClickListener
import app.ui.listeners.LifetimePlanClickListener
import app.ui.listeners.MonthlyPlanClickListener
import app.ui.listeners.PurchaseClickListener
import app.ui.listeners.ShowCloseButtonRunnable
import app.ui.listeners.TermsOfServiceClickListener
import app.ui.listeners.WeeklyPlanClickListener

import app.config.ConfigProvider
import app.config.LoggerHolder

import app.flags.AppContainer

import com.example.collagemakerapp.ads.AdManager

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R

import app.internal.AsyncFetcher
import app.internal.CallbackContract
import app.internal.ConstructorProvider
import app.internal.ContainerExtractor
import events.DefaultTypeAdapter
import app.internal.EventDispatcher
import app.internal.FetchResult
import app.internal.MediaLog
import app.internal.ParsableBuffer
import app.internal.ReleasableResource
import app.internal.SampleOutput

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * Declares no fields, so every instance behaves the same and the three companion instances differ
 * only in identity. Only the three overrides need an instance; the companion members can be called
 * without one.
 */
class AppUtils : ConfigProvider, ConstructorProvider, CallbackContract, EventDispatcher{

    /**
     * Looks the holder up through AppContainer.instance on every call, so the value reflects
     * whatever the container holds right then. It is converted with toInt() and returned boxed as
     * Any?.
     */
    override fun getConfigValue(): Any? {
        // reading the holder makes sure its static state is initialised first
        LoggerHolder.logger
        return AppContainer.instance.get().currentValue().toInt()
    }



    /**
     * Loads the class by name at runtime, so nothing links to it at compile time. Throws
     * ClassNotFoundException when the class is absent, ClassCastException when it is not a
     * ContainerExtractor, and NoSuchMethodException when it has no public no-argument constructor.
     * When it returns, the result is never null despite the nullable type.
     */
    override fun getMidiExtractorConstructor(): Constructor<*>? {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor::class.java).getConstructor()
    }

    /**
     * The cast throws for null or for any value that is not a ReleasableResource, so callers must
     * pass exactly the object to be released.
     */
    override fun releaseResource(value: Any?) {
        (value as ReleasableResource).release()
    }

    /**
     * Builds, shows and wires a full-screen dialog offering three plans, a continue-with-ads
     * option, terms and privacy links, and a close button. context supplies resources, preferences
     * and the ad manager. activity is only handed to the purchase listener. Each call creates a
     * new dialog and new listeners; nothing is cached between calls.
     */
    fun showInAppDialog(context: Context, activity: Activity){
        // The translucent, title-less theme leaves the inflated layout to draw the whole screen.
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        val adManager = AdManager.getInstance(context)
        // centred and full screen
        dialog.window!!.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL)
        // Matching the parent in both directions, together with the centred gravity above, makes
        // the window cover the screen.
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.setTitle(null)
        dialog.setContentView(R.layout.inappscreennew)
        // Both the back key and a touch outside the content cancel the dialog, so the user can
        // leave before the close button is revealed.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Show the dialog
        dialog.show()
        // close button of dialog
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
        // Lookups run after show(), but setContentView has already inflated the views, so the
        // order does not matter here. Every id must exist in inappscreennew, because the results
        // are used without null checks.
        val continueByAds = dialog.findViewById<TextView>(R.id.continueByAds)
        val btnContinue = dialog.findViewById<RelativeLayout>(R.id.btnContinue)
        val mainLayout = dialog.findViewById<RelativeLayout>(R.id.main_layout)
        // A one-element array acts as a shared, mutable holder. All three plan listeners and the
        // purchase listener get the same array, so a plan click changes what the continue button
        // later purchases. It starts as "weekly" to match the weekly highlight applied below;
        // change both together.
        val selectedPkg = arrayOf("weekly")
        // plans layout
        val monthlyPkg: RelativeLayout
        val monthlyPkgText: TextView
        val weeklyPkg: RelativeLayout
        val weeklyPkgText: TextView
        val lifetimePkg: RelativeLayout
        val lifetimePkgText: TextView
        val termOfService: TextView
        val privacyPolicy: TextView
        val monthlyPkgTextSize: TextView
        val weeklyPkgTextSize: TextView
        val lifetimePkgTextSize: TextView
        monthlyPkg = dialog.findViewById(R.id.monthly_pkg)
        monthlyPkgText = dialog.findViewById(R.id.monthly_pkg_text)
        weeklyPkg = dialog.findViewById(R.id.weekly_pkg)
        weeklyPkgText = dialog.findViewById(R.id.weekly_pkg_text)
        lifetimePkg = dialog.findViewById(R.id.lifetime_pkg)
        lifetimePkgText =
            dialog.findViewById(R.id.lifetime_pkg_text)
        termOfService =
            dialog.findViewById(R.id.term_of_service)
        privacyPolicy =
            dialog.findViewById(R.id.privacy_policy)
        monthlyPkgTextSize =
            dialog.findViewById(R.id.monthly_pkg_text_size)
        weeklyPkgTextSize =
            dialog.findViewById(R.id.weekly_pkg_text_size)
        lifetimePkgTextSize =
            dialog.findViewById(R.id.lifetime_pkg_text_size)

        // highlight the weekly package by default
        weeklyPkg.setBackground(context.resources.getDrawable(R.drawable.border_inapp_filled))
        weeklyPkgText.setTextColor(context.resources.getColor(android.R.color.white))
        weeklyPkgTextSize.setTextColor(context.resources.getColor(android.R.color.white))

        // get prices from shared prefs

        Objects.requireNonNull(SubscriptionPrefs.getInstance(context))
        // Each price is read from the static SubscriptionPrefs.prefs. The preceding
        // getInstance(context) call is only null-checked, and its result is not used for the read.
        // A key that was never stored shows "0". For example, with no WEEKLY_PRICE saved, the
        // weekly price view reads "0".
        monthlyPkgTextSize.setText(SubscriptionPrefs.prefs.getString("MONTHLY_PRICE", "0"))
        Objects.requireNonNull(SubscriptionPrefs.getInstance(context))
        weeklyPkgTextSize.setText(SubscriptionPrefs.prefs.getString("WEEKLY_PRICE", "0"))
        Objects.requireNonNull(SubscriptionPrefs.getInstance(context))
        lifetimePkgTextSize.setText(SubscriptionPrefs.prefs.getString("LIFE_TIME_PRICE", "0"))


        // Tapping the continue-with-ads text hands control to AdDismissClickListener together with
        // the ad manager and this dialog.
        continueByAds.setOnClickListener(AdDismissClickListener(adManager, dialog))



        // The runnable gets the close button and runs on the UI thread about 2000 ms after this
        // point, through mainLayout's message queue.
        mainLayout.postDelayed(ShowCloseButtonRunnable(closeButton), 2000)

        // Here, we create instances of the handlers
        val monthlyClickListener = MonthlyPlanClickListener(selectedPkg, monthlyPkg, context, monthlyPkgText, monthlyPkgTextSize, weeklyPkg, weeklyPkgText, weeklyPkgTextSize, lifetimePkg, lifetimePkgText, lifetimePkgTextSize)
        monthlyPkg.setOnClickListener(monthlyClickListener)

        val weeklyClickListener = WeeklyPlanClickListener(selectedPkg, weeklyPkg, context, weeklyPkgText, weeklyPkgTextSize, monthlyPkg, monthlyPkgText, monthlyPkgTextSize, lifetimePkg, lifetimePkgText, lifetimePkgTextSize)
        weeklyPkg.setOnClickListener(weeklyClickListener)

        val lifetimeClickListener = LifetimePlanClickListener(selectedPkg, lifetimePkg, context, lifetimePkgText, lifetimePkgTextSize, monthlyPkg, monthlyPkgText, monthlyPkgTextSize, weeklyPkg, weeklyPkgText, weeklyPkgTextSize)
        lifetimePkg.setOnClickListener(lifetimeClickListener)

        // Handle click on Term of Services
        termOfService.setOnClickListener(TermsOfServiceClickListener(context))

        // Handle click on privacy policy
        privacyPolicy.setOnClickListener(
            ClickHandler(
                context
           ,1
            )
        )


        // This is the same view that ShowCloseButtonRunnable receives above. ClickDispatcher is
        // built with the dialog and the constant 2.
        closeButton.setOnClickListener(
            ClickDispatcher(dialog,2)
        )

        // continue button purchases the selected package
        btnContinue.setOnClickListener(PurchaseClickListener(context, selectedPkg, activity))


    }



    companion object {
        /**
         * Process-wide, mutable and nullable. It starts as null and is not assigned in this class,
         * so every reader must handle null.
         */
        @JvmField
        var billingClient: v_2? = null

        /**
         * Builds a FrameMessage holding frameCount. Any Int is accepted, including zero and
         * negatives, because no range check is made.
         */
        @JvmStatic
        fun createFrameMessage(frameCount: Int): FrameMessage {
            val builder = FrameMessage.newBuilder()
            // ensureMutable() is called right before each direct write to builder.instance. The
            // same order is kept in toPurchaseMessage.
            builder.ensureMutable()
            FrameMessage.setFrameCount(builder.instance as FrameMessage, frameCount)
            return builder.build() as FrameMessage
        }


        @JvmField
        val defaultInstance = AppUtils()
        @JvmField
        val secondInstance = AppUtils()
        @JvmField
        val thirdInstance = AppUtils()
        @JvmField
        val sharedLock = DefaultTypeAdapter(1)

        /**
         * Each sticker getter builds a new mutable list on every call, so callers never share or
         * alter one another's lists. The entries are asset-relative paths in the order written, so
         * position i in a picker maps to the i-th line. This list has 53 entries: 01 to 41, then
         * 45 to 56.
         */
        @JvmStatic
        fun getCatStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/cat/01.webp")
                add("sticker/cat/02.webp")
                add("sticker/cat/03.webp")
                add("sticker/cat/04.webp")
                add("sticker/cat/05.webp")
                add("sticker/cat/06.webp")
                add("sticker/cat/07.webp")
                add("sticker/cat/08.webp")
                add("sticker/cat/09.webp")
                add("sticker/cat/10.webp")
                add("sticker/cat/11.webp")
                add("sticker/cat/12.webp")
                add("sticker/cat/13.webp")
                add("sticker/cat/14.webp")
                add("sticker/cat/15.webp")
                add("sticker/cat/16.webp")
                add("sticker/cat/17.webp")
                add("sticker/cat/18.webp")
                add("sticker/cat/19.webp")
                add("sticker/cat/20.webp")
                add("sticker/cat/21.webp")
                add("sticker/cat/22.webp")
                add("sticker/cat/23.webp")
                add("sticker/cat/24.webp")
                add("sticker/cat/25.webp")
                add("sticker/cat/26.webp")
                add("sticker/cat/27.webp")
                add("sticker/cat/28.webp")
                add("sticker/cat/29.webp")
                add("sticker/cat/30.webp")
                add("sticker/cat/31.webp")
                add("sticker/cat/32.webp")
                add("sticker/cat/33.webp")
                add("sticker/cat/34.webp")
                add("sticker/cat/35.webp")
                add("sticker/cat/36.webp")
                add("sticker/cat/37.webp")
                add("sticker/cat/38.webp")
                add("sticker/cat/39.webp")
                add("sticker/cat/40.webp")
                add("sticker/cat/41.webp")
                add("sticker/cat/45.webp")
                add("sticker/cat/46.webp")
                add("sticker/cat/47.webp")
                add("sticker/cat/48.webp")
                add("sticker/cat/49.webp")
                add("sticker/cat/50.webp")
                add("sticker/cat/51.webp")
                add("sticker/cat/52.webp")
                add("sticker/cat/53.webp")
                add("sticker/cat/54.webp")
                add("sticker/cat/55.webp")
                add("sticker/cat/56.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getCheekStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/cheek/01.webp")
                add("sticker/cheek/02.webp")
                add("sticker/cheek/03.webp")
                add("sticker/cheek/04.webp")
                add("sticker/cheek/05.webp")
                add("sticker/cheek/06.webp")
                add("sticker/cheek/07.webp")
                add("sticker/cheek/08.webp")
                add("sticker/cheek/09.webp")
                add("sticker/cheek/10.webp")
                add("sticker/cheek/11.webp")
                add("sticker/cheek/12.webp")
                add("sticker/cheek/13.webp")
                add("sticker/cheek/14.webp")
                add("sticker/cheek/15.webp")
                add("sticker/cheek/16.webp")
                add("sticker/cheek/17.webp")
                add("sticker/cheek/18.webp")
                add("sticker/cheek/19.webp")
                add("sticker/cheek/20.webp")
                add("sticker/cheek/21.webp")
                add("sticker/cheek/22.webp")
                add("sticker/cheek/23.webp")
                add("sticker/cheek/24.webp")
                add("sticker/cheek/25.webp")
                add("sticker/cheek/26.webp")
                add("sticker/cheek/27.webp")
                add("sticker/cheek/28.webp")
                add("sticker/cheek/29.webp")
                add("sticker/cheek/30.webp")
                add("sticker/cheek/31.webp")
                add("sticker/cheek/32.webp")
                add("sticker/cheek/33.webp")
                add("sticker/cheek/34.webp")
                add("sticker/cheek/35.webp")
                add("sticker/cheek/36.webp")
                add("sticker/cheek/37.webp")
                add("sticker/cheek/38.webp")
                add("sticker/cheek/39.webp")
                add("sticker/cheek/40.webp")
                add("sticker/cheek/41.webp")
                add("sticker/cheek/42.webp")
                add("sticker/cheek/43.webp")
                add("sticker/cheek/44.webp")
                add("sticker/cheek/45.webp")
                add("sticker/cheek/47.webp")
                add("sticker/cheek/48.webp")
                add("sticker/cheek/49.webp")
                add("sticker/cheek/50.webp")
                add("sticker/cheek/51.webp")
                add("sticker/cheek/52.webp")
                add("sticker/cheek/53.webp")
                add("sticker/cheek/54.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getDiademStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/diadem/01.webp")
                add("sticker/diadem/02.webp")
                add("sticker/diadem/03.webp")
                add("sticker/diadem/04.webp")
                add("sticker/diadem/05.webp")
                add("sticker/diadem/06.webp")
                add("sticker/diadem/07.webp")
                add("sticker/diadem/08.webp")
                add("sticker/diadem/09.webp")
                add("sticker/diadem/10.webp")
                add("sticker/diadem/11.webp")
                add("sticker/diadem/12.webp")
                add("sticker/diadem/13.webp")
                add("sticker/diadem/14.webp")
                add("sticker/diadem/15.webp")
                add("sticker/diadem/16.webp")
                add("sticker/diadem/17.webp")
                add("sticker/diadem/18.webp")
                add("sticker/diadem/19.webp")
                add("sticker/diadem/20.webp")
                add("sticker/diadem/21.webp")
                add("sticker/diadem/22.webp")
                add("sticker/diadem/23.webp")
                add("sticker/diadem/24.webp")
                add("sticker/diadem/25.webp")
                add("sticker/diadem/26.webp")
                add("sticker/diadem/27.webp")
                add("sticker/diadem/28.webp")
                add("sticker/diadem/29.webp")
                add("sticker/diadem/30.webp")
                add("sticker/diadem/31.webp")
                add("sticker/diadem/32.webp")
                add("sticker/diadem/33.webp")
                add("sticker/diadem/34.webp")
                add("sticker/diadem/35.webp")
                add("sticker/diadem/36.webp")
                add("sticker/diadem/37.webp")
                add("sticker/diadem/38.webp")
                add("sticker/diadem/39.webp")
                add("sticker/diadem/40.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getEmojiStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/emoji/001.webp")
                add("sticker/emoji/002.webp")
                add("sticker/emoji/003.webp")
                add("sticker/emoji/004.webp")
                add("sticker/emoji/005.webp")
                add("sticker/emoji/006.webp")
                add("sticker/emoji/007.webp")
                add("sticker/emoji/008.webp")
                add("sticker/emoji/009.webp")
                add("sticker/emoji/010.webp")
                add("sticker/emoji/011.webp")
                add("sticker/emoji/012.webp")
                add("sticker/emoji/013.webp")
                add("sticker/emoji/014.webp")
                add("sticker/emoji/015.webp")
                add("sticker/emoji/016.webp")
                add("sticker/emoji/017.webp")
                add("sticker/emoji/018.webp")
                add("sticker/emoji/019.webp")
                add("sticker/emoji/020.webp")
                add("sticker/emoji/021.webp")
                add("sticker/emoji/022.webp")
                add("sticker/emoji/023.webp")
                add("sticker/emoji/024.webp")
                add("sticker/emoji/025.webp")
                add("sticker/emoji/026.webp")
                add("sticker/emoji/027.webp")
                add("sticker/emoji/028.webp")
                add("sticker/emoji/029.webp")
                add("sticker/emoji/030.webp")
                add("sticker/emoji/031.webp")
                add("sticker/emoji/032.webp")
                add("sticker/emoji/033.webp")
                add("sticker/emoji/034.webp")
                add("sticker/emoji/035.webp")
                add("sticker/emoji/036.webp")
                add("sticker/emoji/037.webp")
                add("sticker/emoji/038.webp")
                add("sticker/emoji/039.webp")
                add("sticker/emoji/040.webp")
                add("sticker/emoji/041.webp")
                add("sticker/emoji/042.webp")
                add("sticker/emoji/043.webp")
                add("sticker/emoji/044.webp")
                add("sticker/emoji/045.webp")
                add("sticker/emoji/046.webp")
                add("sticker/emoji/047.webp")
                add("sticker/emoji/048.webp")
                add("sticker/emoji/049.webp")
                add("sticker/emoji/050.webp")
                add("sticker/emoji/051.webp")
                add("sticker/emoji/052.webp")
                add("sticker/emoji/053.webp")
                add("sticker/emoji/054.webp")
                add("sticker/emoji/055.webp")
                add("sticker/emoji/056.webp")
                add("sticker/emoji/057.webp")
                add("sticker/emoji/058.webp")
                add("sticker/emoji/059.webp")
                add("sticker/emoji/060.webp")
                add("sticker/emoji/063.webp")
                add("sticker/emoji/077.webp")
                add("sticker/emoji/084.webp")
                add("sticker/emoji/085.webp")
                add("sticker/emoji/105.webp")
                add("sticker/emoji/111.webp")
                add("sticker/emoji/112.webp")
                add("sticker/emoji/114.webp")
                add("sticker/emoji/120.webp")
                add("sticker/emoji/131.webp")
                add("sticker/emoji/134.webp")
                add("sticker/emoji/135.webp")
                add("sticker/emoji/136.webp")
                add("sticker/emoji/157.webp")
                add("sticker/emoji/168.webp")
                add("sticker/emoji/169.webp")
                add("sticker/emoji/170.webp")
                add("sticker/emoji/171.webp")
                add("sticker/emoji/172.webp")
                add("sticker/emoji/174.webp")
                add("sticker/emoji/175.webp")
                add("sticker/emoji/177.webp")
                add("sticker/emoji/179.webp")
                add("sticker/emoji/182.webp")
                add("sticker/emoji/183.webp")
                add("sticker/emoji/184.webp")
                add("sticker/emoji/188.webp")

                add("sticker/emoji/190.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getEyeStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/eye/01.webp")
                add("sticker/eye/02.webp")
                add("sticker/eye/03.webp")
                add("sticker/eye/04.webp")
                add("sticker/eye/05.webp")
                add("sticker/eye/06.webp")
                add("sticker/eye/07.webp")
                add("sticker/eye/08.webp")
                add("sticker/eye/09.webp")
                add("sticker/eye/10.webp")
                add("sticker/eye/11.webp")
                add("sticker/eye/12.webp")
                add("sticker/eye/13.webp")
                add("sticker/eye/14.webp")
                add("sticker/eye/15.webp")
                add("sticker/eye/16.webp")
                add("sticker/eye/17.webp")
                add("sticker/eye/18.webp")
                add("sticker/eye/19.webp")
                add("sticker/eye/20.webp")
                add("sticker/eye/21.webp")
                add("sticker/eye/22.webp")
                add("sticker/eye/23.webp")
                add("sticker/eye/25.webp")
                add("sticker/eye/26.webp")
                add("sticker/eye/27.webp")
                add("sticker/eye/28.webp")
                add("sticker/eye/29.webp")
                add("sticker/eye/30.webp")
                add("sticker/eye/31.webp")
                add("sticker/eye/32.webp")
                add("sticker/eye/33.webp")
                add("sticker/eye/34.webp")
                add("sticker/eye/35.webp")
                add("sticker/eye/36.webp")
                add("sticker/eye/37.webp")
                add("sticker/eye/38.webp")
                add("sticker/eye/39.webp")
                add("sticker/eye/40.webp")
                add("sticker/eye/41.webp")
                add("sticker/eye/42.webp")
                add("sticker/eye/43.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getGiddyStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/giddy/01.webp")
                add("sticker/giddy/02.webp")
                add("sticker/giddy/03.webp")
                add("sticker/giddy/04.webp")
                add("sticker/giddy/05.webp")
                add("sticker/giddy/06.webp")
                add("sticker/giddy/07.webp")
                add("sticker/giddy/08.webp")
                add("sticker/giddy/09.webp")
                add("sticker/giddy/10.webp")
                add("sticker/giddy/11.webp")
                add("sticker/giddy/12.webp")
                add("sticker/giddy/13.webp")
                add("sticker/giddy/14.webp")
                add("sticker/giddy/15.webp")
                add("sticker/giddy/16.webp")
                add("sticker/giddy/17.webp")
                add("sticker/giddy/18.webp")
                add("sticker/giddy/19.webp")
                add("sticker/giddy/20.webp")
                add("sticker/giddy/21.webp")
                add("sticker/giddy/22.webp")
                add("sticker/giddy/23.webp")
                add("sticker/giddy/24.webp")
                add("sticker/giddy/25.webp")
                add("sticker/giddy/26.webp")
                add("sticker/giddy/27.webp")
                add("sticker/giddy/28.webp")
                add("sticker/giddy/29.webp")
                add("sticker/giddy/30.webp")
                add("sticker/giddy/31.webp")
                add("sticker/giddy/32.webp")
                add("sticker/giddy/36.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getGlassesStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/glasses/01.webp")
                add("sticker/glasses/02.webp")
                add("sticker/glasses/03.webp")
                add("sticker/glasses/04.webp")
                add("sticker/glasses/05.webp")
                add("sticker/glasses/06.webp")
                add("sticker/glasses/07.webp")
                add("sticker/glasses/08.webp")
                add("sticker/glasses/09.webp")
                add("sticker/glasses/10.webp")
                add("sticker/glasses/11.webp")
                add("sticker/glasses/12.webp")
                add("sticker/glasses/13.webp")
                add("sticker/glasses/14.webp")
                add("sticker/glasses/15.webp")
                add("sticker/glasses/16.webp")
                add("sticker/glasses/17.webp")
                add("sticker/glasses/18.webp")
                add("sticker/glasses/19.webp")
                add("sticker/glasses/20.webp")
                add("sticker/glasses/21.webp")
                add("sticker/glasses/22.webp")
                add("sticker/glasses/23.webp")
                add("sticker/glasses/24.webp")
                add("sticker/glasses/25.webp")
                add("sticker/glasses/26.webp")
                add("sticker/glasses/27.webp")
                add("sticker/glasses/28.webp")
                add("sticker/glasses/29.webp")
                add("sticker/glasses/30.webp")
                add("sticker/glasses/31.webp")
                add("sticker/glasses/32.webp")
                add("sticker/glasses/33.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getHeardStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/heard/01.webp")
                add("sticker/heard/02.webp")
                add("sticker/heard/03.webp")
                add("sticker/heard/04.webp")
                add("sticker/heard/06.webp")
                add("sticker/heard/07.webp")
                add("sticker/heard/08.webp")
                add("sticker/heard/09.webp")
                add("sticker/heard/10.webp")
                add("sticker/heard/11.webp")
                add("sticker/heard/12.webp")
                add("sticker/heard/13.webp")
                add("sticker/heard/14.webp")
                add("sticker/heard/15.webp")
                add("sticker/heard/16.webp")
                add("sticker/heard/17.webp")
                add("sticker/heard/18.webp")
                add("sticker/heard/19.webp")
                add("sticker/heard/20.webp")
                add("sticker/heard/21.webp")
                add("sticker/heard/23.webp")

                add("sticker/heard/26.webp")
                add("sticker/heard/27.webp")
                add("sticker/heard/28.webp")
                add("sticker/heard/31.webp")
                add("sticker/heard/37.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getMuscleStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/muscle/muscle_01.webp")
                add("sticker/muscle/muscle_02.webp")
                add("sticker/muscle/muscle_03.webp")
                add("sticker/muscle/muscle_04.webp")
                add("sticker/muscle/muscle_05.webp")
                add("sticker/muscle/muscle_06.webp")
                add("sticker/muscle/muscle_07.webp")
                add("sticker/muscle/muscle_08.webp")
                add("sticker/muscle/muscle_09.webp")
                add("sticker/muscle/muscle_10.webp")
                add("sticker/muscle/muscle_11.webp")
                add("sticker/muscle/muscle_12.webp")
                add("sticker/muscle/muscle_13.webp")
                add("sticker/muscle/muscle_14.webp")
                add("sticker/muscle/muscle_15.webp")
                add("sticker/muscle/muscle_16.webp")
                add("sticker/muscle/muscle_17.webp")
                add("sticker/muscle/muscle_18.webp")

            }
            return stickers
        }

        @JvmStatic
        fun getOtherStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/other/01.webp")
                add("sticker/other/02.webp")
                add("sticker/other/03.webp")
                add("sticker/other/04.webp")
                add("sticker/other/05.webp")
                add("sticker/other/06.webp")
                add("sticker/other/07.webp")
                add("sticker/other/10.webp")
                add("sticker/other/11.webp")
                add("sticker/other/12.webp")
                add("sticker/other/13.webp")
                add("sticker/other/14.webp")
                add("sticker/other/15.webp")
                add("sticker/other/16.webp")
                add("sticker/other/17.webp")
                add("sticker/other/18.webp")
                add("sticker/other/19.webp")
                add("sticker/other/20.webp")
                add("sticker/other/21.webp")
                add("sticker/other/22.webp")
                add("sticker/other/23.webp")
                add("sticker/other/24.webp")
                add("sticker/other/26.webp")
                add("sticker/other/27.webp")
                add("sticker/other/28.webp")
                add("sticker/other/30.webp")
                add("sticker/other/31.webp")
                add("sticker/other/32.webp")
                add("sticker/other/33.webp")
                add("sticker/other/34.webp")
                add("sticker/other/35.webp")
                add("sticker/other/36.webp")
                add("sticker/other/37.webp")
                add("sticker/other/38.webp")
                add("sticker/other/39.webp")
                add("sticker/other/40.webp")
                add("sticker/other/41.webp")
                add("sticker/other/42.webp")
                add("sticker/other/43.webp")
                add("sticker/other/44.webp")
                add("sticker/other/45.webp")
                add("sticker/other/46.webp")
                add("sticker/other/47.webp")
                add("sticker/other/48.webp")
                add("sticker/other/49.webp")
                add("sticker/other/50.webp")
                add("sticker/other/51.webp")
                add("sticker/other/52.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getTatooStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/tatoo/01.webp")
                add("sticker/tatoo/02.webp")
                add("sticker/tatoo/03.webp")
                add("sticker/tatoo/04.webp")
                add("sticker/tatoo/05.webp")
                add("sticker/tatoo/06.webp")
                add("sticker/tatoo/07.webp")
                add("sticker/tatoo/08.webp")
                add("sticker/tatoo/09.webp")
                add("sticker/tatoo/10.webp")
                add("sticker/tatoo/11.webp")
                add("sticker/tatoo/12.webp")
                add("sticker/tatoo/13.webp")
                add("sticker/tatoo/14.webp")
                add("sticker/tatoo/15.webp")
                add("sticker/tatoo/16.webp")
                add("sticker/tatoo/17.webp")
                add("sticker/tatoo/18.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getTextStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/text/01.webp")
                add("sticker/text/04.webp")
                add("sticker/text/05.webp")
                add("sticker/text/06.webp")
                add("sticker/text/07.webp")
                add("sticker/text/08.webp")
                add("sticker/text/09.webp")
                add("sticker/text/11.webp")
                add("sticker/text/12.webp")
                add("sticker/text/13.webp")
                add("sticker/text/14.webp")
                add("sticker/text/15.webp")
                add("sticker/text/16.webp")
                add("sticker/text/19.webp")
                add("sticker/text/20.webp")
                add("sticker/text/21.webp")
                add("sticker/text/22.webp")
                add("sticker/text/24.webp")
                add("sticker/text/48.webp")
                add("sticker/text/25.webp")
                add("sticker/text/26.webp")
                add("sticker/text/27.webp")
                add("sticker/text/28.webp")
                add("sticker/text/30.webp")
                add("sticker/text/35.webp")
                add("sticker/text/37.webp")
                add("sticker/text/38.webp")
                add("sticker/text/39.webp")
                add("sticker/text/40.webp")
                add("sticker/text/41.webp")
                add("sticker/text/43.webp")
                add("sticker/text/44.webp")
                add("sticker/text/45.webp")
                add("sticker/text/46.webp")
                add("sticker/text/47.webp")
                add("sticker/text/49.webp")
            }
            return stickers
        }

        @JvmStatic
        fun getTieStickers(): List<String> {
            val stickers = mutableListOf<String>().apply {
                add("sticker/tie/01.webp")
                add("sticker/tie/02.webp")
                add("sticker/tie/03.webp")
                add("sticker/tie/04.webp")
                add("sticker/tie/05.webp")
                add("sticker/tie/06.webp")
                add("sticker/tie/07.webp")
                add("sticker/tie/08.webp")
                add("sticker/tie/09.webp")
                add("sticker/tie/10.webp")
                add("sticker/tie/11.webp")
                add("sticker/tie/12.webp")
                add("sticker/tie/13.webp")
                add("sticker/tie/14.webp")
                add("sticker/tie/15.webp")
                add("sticker/tie/16.webp")
                add("sticker/tie/17.webp")
                add("sticker/tie/18.webp")
                add("sticker/tie/19.webp")
                add("sticker/tie/20.webp")
                add("sticker/tie/21.webp")
                add("sticker/tie/22.webp")
                add("sticker/tie/23.webp")
            }
            return stickers
        }


        /**
         * Reads the caption header at the buffer's current position and, when bit 0x40 is set,
         * copies the following caption triplets to every track.
         */
        @JvmStatic
        fun deliverCeaData(timeUs: Long, seiBuffer: ParsableBuffer, cea608Tracks: Array<SampleOutput>) {
            // The low five bits hold the triplet count. Example: flags 0x43 has bit 0x40 set and
            // gives ccCount 3, so 9 bytes go to each track.
            val flags = seiBuffer.readUnsignedByte()
            if ((flags and 0x40) == 0) {
                return
            }
            val ccCount = flags and 0x1F
            // Skips the single byte between the flags byte and the triplets.
            seiBuffer.skipBytes(1)
            val oldPosition = seiBuffer.position
            for (track in cea608Tracks) {
                // Rewinds before each track so that every track is handed data from the same first
                // byte, however far the previous write moved the position.
                seiBuffer.setPosition(oldPosition)
                track.writeSampleData(seiBuffer, ccCount * 3)
                // -9223372036854775807 marks an unset time
                if (timeUs != -9223372036854775807L) {
                    // The metadata size ccCount * 3 must equal the byte count written just above.
                    // With an unset time, data is written but no metadata call is made.
                    track.writeSampleMetadata(timeUs, 1, ccCount * 3, 0, null)
                }
            }
        }

        /**
         * Copies result.a, result.b and purchaseType into a ResultDetails, then nests it with
         * quantity inside a PurchaseMessage. The inner message must be built before it is set on
         * the outer builder.
         */
        @JvmStatic
        fun toPurchaseMessage(purchaseType: Int, quantity: Int, result: i_2): PurchaseMessage {
            val builder = PurchaseMessage.newBuilder()
            val purchaseProduct = ResultDetails.newBuilder()
            purchaseProduct.ensureMutable()
            ResultDetails.setCode(purchaseProduct.instance as ResultDetails, result.a)
            purchaseProduct.ensureMutable()
            ResultDetails.setMessage(purchaseProduct.instance as ResultDetails, result.b)
            purchaseProduct.ensureMutable()
            ResultDetails.setPurchaseType(purchaseProduct.instance as ResultDetails, purchaseType)
            builder.ensureMutable()
            PurchaseMessage.setDetails(builder.instance as PurchaseMessage, purchaseProduct.build() as ResultDetails)
            builder.ensureMutable()
            PurchaseMessage.setQuantity(builder.instance as PurchaseMessage, quantity)
            return builder.build() as PurchaseMessage
        }


        // Walks the SEI messages in the buffer and forwards registered user data (CEA-608) to the tracks.
        @JvmStatic
        fun getCeaData(timeUs: Long, seiBuffer: ParsableBuffer, cea608Tracks: Array<SampleOutput>) {
            // At least two bytes must remain, one for the type and one for the size. A single
            // trailing byte ends the walk.
            while (seiBuffer.limit - seiBuffer.position > 1) {
                var payloadType = 0

                // Type and size use the same coding. Each 255 byte adds 255 and continues, and the
                // first smaller byte ends the field. Example: the bytes FF FF 03 give 255 + 255 +
                // 3 = 513.
                var nextPrefixOrEndOffset: Int
                do {
                    // Running out of bytes partway through the field turns it into -1, which the
                    // size check below treats as malformed.
                    if (seiBuffer.limit - seiBuffer.position == 0) {
                        payloadType = -1
                        break
                    }

                    nextPrefixOrEndOffset = seiBuffer.readUnsignedByte()
                    payloadType += nextPrefixOrEndOffset
                } while (nextPrefixOrEndOffset == 255)

                var payloadSize = 0

                do {
                    if (seiBuffer.limit - seiBuffer.position == 0) {
                        payloadSize = -1
                        break
                    }

                    nextPrefixOrEndOffset = seiBuffer.readUnsignedByte()
                    payloadSize += nextPrefixOrEndOffset
                } while (nextPrefixOrEndOffset == 255)

                // The payload runs from payloadStart for payloadSize bytes. That end is where the
                // walk resumes, however much of the payload was actually read.
                val payloadStart = seiBuffer.position
                var nextPayloadOffset = payloadStart + payloadSize
                // Example: with limit 20, payloadStart 12 and size 10, only 8 bytes remain, so the
                // rest of the unit is skipped. Jumping to limit also ends the outer loop.
                val shouldSkipRemainder = payloadSize == -1 || payloadSize > seiBuffer.limit - payloadStart
                if (shouldSkipRemainder) {
                    MediaLog.log("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPayloadOffset = seiBuffer.limit
                } else {
                    // Only type 4 payloads of at least 8 bytes are inspected. Every other payload
                    // is passed over by the setPosition call at the bottom.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode: Int = seiBuffer.readUnsignedByte()
                        val providerCode: Int = seiBuffer.readUnsignedShort()
                        var userIdentifier = 0
                        // 0x31 equals 49, so only provider 49 carries the four-byte identifier.
                        // Its header then takes 1 + 2 + 4 + 1 = 8 bytes, which fits the minimum
                        // size checked above.
                        if (providerCode == 0x31) {
                            userIdentifier = seiBuffer.readInt()
                        }

                        val userDataTypeCode = seiBuffer.readUnsignedByte()
                        // Provider 47 has no identifier but one extra byte after the type code,
                        // giving a 5-byte header.
                        if (providerCode == 47) {
                            seiBuffer.skipBytes(1)
                        }

                        // A payload qualifies only when the country code, the provider (49 or 47)
                        // and user data type code 3 all match. Any other combination is ignored
                        // without logging.
                        var lookFor = false
                        if (countryCode == 0xB5) {
                            if (providerCode == 49 || providerCode == 47) {
                                if (userDataTypeCode == 3) {
                                    lookFor = true
                                }
                            }
                        }

                        // For provider 49, the identifier must also equal the fixed constant.
                        // Provider 47 skips this check.
                        if (providerCode == 49) {
                            lookFor = lookFor and (userIdentifier == 0x47413934)
                        }

                        // deliverCeaData starts reading right after the header consumed above, at
                        // the flags byte.
                        if (lookFor) {
                            deliverCeaData(timeUs, seiBuffer, cea608Tracks)
                        }
                    }
                }

                // Jumping to the precomputed offset keeps the walk aligned even when the payload
                // was only partly read or not read at all.
                seiBuffer.setPosition(nextPayloadOffset)
            }
        }


        /**
         * Turns each byte into printable ASCII text. Quote, apostrophe and backslash get a
         * backslash prefix, named control characters get letter escapes, other unprintable bytes
         * become three octal digits, and an empty input gives an empty string.
         */
        @JvmStatic
        fun escapeToJavaString(text: ByteString): String {
            // The byte count is only an initial capacity. Escapes make the output longer, and the
            // builder grows as needed.
            val escapedString = StringBuilder(text.size())
            for (i in 0 until text.size() ) {
                val ch = text.byteAt(i)
                // The named escapes are checked before the range test, because bytes 7 to 13 are
                // also below 32 and would otherwise come out as octal.
                if (ch == 34.toByte()) {
                    escapedString.append("\\\"")
                } else if (ch == 39.toByte()) {
                    escapedString.append("\\'")
                } else if (ch == 92.toByte()) {
                    escapedString.append("\\\\")
                } else if (ch == 7.toByte()) {
                    escapedString.append("\\a")
                } else if (ch == 8.toByte()) {
                    escapedString.append("\\b")
                } else if (ch == 9.toByte()) {
                    escapedString.append("\\t")
                } else if (ch == 10.toByte()) {
                    escapedString.append("\\n")
                } else if (ch == 11.toByte()) {
                    escapedString.append("\\v")
                } else if (ch == 12.toByte()) {
                    escapedString.append("\\f")
                } else if (ch == 13.toByte()) {
                    escapedString.append("\\r")
                } else if (ch < 32 || ch > 126) {
                    escapedString.append('\\')
                    escapedString.append('0' + (ch.toInt() ushr 6 and 3))
                    escapedString.append('0' + (ch.toInt() ushr 3 and 7))
                    escapedString.append(('0' + (ch.toInt() and 7)).toChar())
                } else {
                    // Reached only for bytes 32 to 126 other than the quote, apostrophe and
                    // backslash, which are copied unchanged.
                    escapedString.append(ch.toChar())
                }
            }
            return escapedString.toString()
        }


        /**
         * Produces two lowercase hex digits per byte, high nibble first. Example: the byte 0xA5
         * (-91 as Byte) masks to 165, giving symbols[10] = 'a' and symbols[5] = '5', so "a5". An
         * empty array gives an empty string.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val symbols = "0123456789abcdef"
            val hexChars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                // The 0xff mask undoes sign extension. Without it, negative bytes would index
                // symbols with values far above 15.
                val byteValue = bytes[i].toInt() and 0xff
                hexChars[i shl 1] = symbols[byteValue ushr 4]
                hexChars[(i shl 1) + 1] = symbols[byteValue and 0x0f]
            }
            return String(hexChars)
        }

        /**
         * Starts an AsyncFetcher for the account and scopes, then blocks the calling thread for up
         * to 5000 ms waiting for its first queued result.
         */
        @JvmStatic
        fun loadWithTimeout(context: Context, account: String, scopes: String): FetchResult? {

            // Start the async fetch
            val queue = AsyncFetcher(
                context, account, scopes
            )

            // Wait up to 5s for the result.
            var result: FetchResult? = null
            try {
                // poll returns null when nothing arrives in time. An interruption leaves result
                // null as well, and both cases take the fallback below.
                result = queue.resultQueue.poll(5000, TimeUnit.MILLISECONDS) as FetchResult?
            } catch (e: InterruptedException) {
            }

            // Fall back to the default result
            if (result == null) {
                // The fallback is used for timeouts and interruptions alike, so callers cannot
                // tell those apart from the returned value.
                result = AsyncFetcher.defaultResult()
            }
            return result
        }

        /**
         * Plays all animators at once and pads the set with a do-nothing animator that lasts until
         * the latest one ends. This makes the set's reported duration cover every child. The
         * caller's list is changed: the padding animator is inserted at index 0.
         */
        @JvmStatic
        fun playAnimatorsTogether(animatorSet: AnimatorSet, animators: MutableList<Animator>) {
            var maxEnd = 0L
            for (i in animators.indices) {
                val anim = animators[i]
                // Example: one animator with a delay of 100 and a duration of 300 ends at 400, and
                // another with a delay of 0 and a duration of 250 ends at 250, so maxEnd is 400.
                // An empty list leaves maxEnd at 0.
                val end = anim.startDelay + anim.duration
                maxEnd = max(maxEnd,end)
            }
            // A ValueAnimator from 0 to 0 changes no value. It only occupies time.
            val durationAnim = ValueAnimator.ofInt(0, 0).apply {
                duration = maxEnd
            }
            animators.add(0, durationAnim)
            animatorSet.playTogether(animators)
        }

        @JvmStatic
        fun setViewTreeLifecycleOwner(root: View?, lifecycleOwner: LifecycleOwner?) {
            // Stores the owner as a tag under R.id.view_tree_lifecycle_owner. root must not be
            // null or !! throws, while a null owner simply clears the tag.
            root!!.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }


        /**
         * Attaches suppressedException to originalException through reflection on
         * Throwable.addSuppressed. Any failure is ignored, such as a missing method, a null
         * receiver, a null suppressed value or a self-suppression, so the call never throws.
         */
        @JvmStatic
        fun addSuppressedException(originalException: Throwable?, suppressedException: Throwable?) {
            try {
                val method: Method = Throwable::class.java.getDeclaredMethod(
                    "addSuppressed",
                    Throwable::class.java
                )
                method.invoke(originalException, suppressedException)
            } catch (ignored: Exception) {
            }
        }


        /**
         * Throws IllegalArgumentException with the given message, not NullPointerException, so
         * callers catching by type must expect that class.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Opens the asset at assetPath and decodes it into a Bitmap. Returns null when opening or
         * decoding throws, for example when the path does not exist. decodeStream can also return
         * null for data it cannot decode.
         */
        @JvmStatic
        fun loadAssetBitmap(context: Context, assetPath: String): Bitmap? {
            return try {
                val `is` =
                    context.assets.open(assetPath)
                val bitmap = BitmapFactory.decodeStream(`is`)
                `is`.close()
                bitmap
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns defaultValue when the key is absent or maps to null. Otherwise the stored value
         * must be an instance of clazz or a subclass, or check throws IllegalStateException naming
         * the key and both class names. Example: clazz Long with a stored Integer throws, while
         * clazz Number with a stored Integer passes.
         */
        @JvmStatic
        fun getConditionalProperty(
            bundle: Bundle,
            key: String,
            clazz: Class<*>,
            defaultValue: Any?
        ): Any? {
            val value = bundle[key] ?: return defaultValue
            check(
                clazz.isAssignableFrom(value.javaClass)
            ) {
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    clazz.canonicalName,
                    value.javaClass.canonicalName
                )
            }
            return value
        }

        /**
         * Always writes under the key "value". Double and Long keep their types, and everything
         * else is stored as its toString(), so an Int 5 becomes "5". A null value throws at !!.
         */
        @JvmStatic
        fun putValueInBundle(bundle: Bundle, value: Any?) {
            if (value is Double) {
                bundle.putDouble("value", value)
            } else if (value is Long) {
                bundle.putLong("value", value)
            } else {
                bundle.putString("value", value!!.toString())
            }
        }

    }

}
