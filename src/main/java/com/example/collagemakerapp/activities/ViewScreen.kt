/*
 * Shows a swipeable full-screen viewer for media URIs that arrive as strings in the launching
 * intent, with the current item's display name in a header. onCreate parses the "list" extra into
 * uriList, which is shared with the inner pager adapter; the pager's current index picks the
 * target of every action. Deleting goes from a confirmation dialog to deleteImage, which either
 * deletes directly or asks the system for consent through deleteRequestLauncher. Each successful
 * path ends in removeCurrentItem, which drops the entry and rebuilds the pager, or returns to
 * HomeScreen when nothing is left. Share, info and set-as clicks go to listener objects that are
 * given this activity and the value 1.
 */
package com.example.collagemakerapp.activities

import app.listeners.EditorToolbarClickListener
import app.listeners.EraseModeClickListener
import app.listeners.ViewScreenClickListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.example.collagemakerapp.ads.AdManager

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R

import java.io.File

class ViewScreen : AppCompatActivity() {
    lateinit var backButton: ImageView
    lateinit var infoButton: ImageView
    lateinit var fileName : TextView
    lateinit var viewPager : ViewPager
    lateinit var shareButton : LinearLayout
    lateinit var deleteButton : LinearLayout
    lateinit var setAsButton : LinearLayout
    lateinit var pagerAdapter : ImagePagerAdapter
    lateinit var deleteDialog : Dialog
    lateinit var adManager: AdManager
    @JvmField
    var uriList = ArrayList<Uri>()

    /**
     * Registered in a field initializer so it exists before the activity starts. The callback
     * reads viewPager.currentItem only when the result arrives, so it acts on whichever page is
     * current at that moment.
     */
    val deleteRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // On API 29 the consent only grants access to the picture, so it is deleted again.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
                    contentResolver.delete(uriList.get(viewPager.currentItem), null, null)
                removeCurrentItem()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_screen)

        backButton = findViewById(R.id.back_btn)
        infoButton = findViewById(R.id.info)
        fileName  = findViewById(R.id.file_name)
        viewPager  = findViewById(R.id.viewpager)
        shareButton  = findViewById(R.id.share)
        deleteButton  = findViewById(R.id.delete)
        setAsButton  = findViewById(R.id.setas)


        adManager = AdManager.getInstance(this@ViewScreen)

        uriList.clear()
        // The launching intent must carry a "list" extra of URI strings. If it is absent, the null
        // result fails the cast and onCreate throws.
        val list = intent.getStringArrayListExtra("list") as ArrayList<String>
        for (i in list.indices) {
            uriList.add(Uri.parse(list[i]))
        }
        // The "position" extra must index into the list. For example, with three URIs and position
        // 2, the header starts with the third URI's name.
        val firstUri = uriList.get(intent.getIntExtra("position", 0))

        fileName.text = getFileName(firstUri)

        pagerAdapter = ImagePagerAdapter(this, uriList)
        viewPager.adapter = pagerAdapter
        // currentItem is set before the listener is attached, so the first name comes from the
        // earlier getFileName call rather than from onPageSelected.
        viewPager.currentItem = intent.getIntExtra("position", INITIAL_POSITION)
        viewPager.setOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                val uri = uriList[position]

                fileName.text = getFileName(uri)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        shareButton.setOnClickListener(ViewScreenClickListener(this, 1))
        deleteButton.setOnClickListener {
            // An empty list is possible only if no URIs were passed, because removeCurrentItem
            // finishes the screen once the last item goes.
            if (uriList.size == 0) {
                return@setOnClickListener
            }
            showDeleteDialog(
                uriList.get(viewPager.currentItem)
            )
        }
        setAsButton.setOnClickListener(EraseModeClickListener(this, 1))

        infoButton.setOnClickListener(EditorToolbarClickListener(this, 1))
        backButton.setOnClickListener { v: View? -> onBackPressed() }


        adManager.loadAdaptiveBanner(findViewById<RelativeLayout>(R.id.ad_layout), false)

    }

    /**
     * Each page inflates slider_item and loads its URI into the image view with Glide. destroyItem
     * and isViewFromObject cast the page object to RelativeLayout, so slider_item's root must be a
     * RelativeLayout.
     */
    inner class ImagePagerAdapter(context: Context, uriArrayList: ArrayList<Uri>) :
        PagerAdapter() {
        var context: Context

        var uris: ArrayList<Uri>
        var layoutInflater: LayoutInflater

        init {
            this.context = context
            this.uris = uriArrayList
            layoutInflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as RelativeLayout)
        }

        override fun getCount(): Int {
            return uris.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = layoutInflater.inflate(R.layout.slider_item, container, false)

            val imageView = view.findViewById<View>(R.id.imageViewMain) as ImageView

            Glide.with(context)
                .load( uris[position])
                .into(imageView)
            // The inflated view is both added to the container and returned as the page key, which
            // is why isViewFromObject compares it by identity.
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object` as RelativeLayout
        }
    }

    @SuppressLint("Range")
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {

            var cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor!= null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                // The finally block closes the cursor even when getString throws.
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri.path
            // A URI without a path makes this throw, because the result is still null here.
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    open fun shareImageOrVideo(uri: Uri?) {
    }

    open fun setImageOrVideo(uri: Uri?) {
    }

    open fun showDeleteDialog(uri: Uri?) {
        // A new dialog is built on every call and kept in deleteDialog so that deleteImage can
        // dismiss it. The yes button captures the uri argument.
        deleteDialog = Dialog(this@ViewScreen)
        deleteDialog.setContentView(R.layout.delete_dialog)
        deleteDialog.setCanceledOnTouchOutside(false)
        deleteDialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val no = deleteDialog.findViewById<TextView>(R.id.text_no)
        no.setOnClickListener { v: View? -> deleteDialog.dismiss() }
        val yes: TextView = deleteDialog.findViewById(R.id.text_yess)
        yes.setOnClickListener {
            deleteImage(uri)
        }
        deleteDialog.show()
    }

    private fun deleteImage(uri: Uri?) {
        // The dialog closes before any delete is attempted. The row that is deleted is always the
        // one at the pager's current index, whatever uri is passed in.
        deleteDialog.dismiss()
        // On API 29 and higher a direct delete of media not owned by this app throws
        // SecurityException. That case is routed to the system consent dialog instead of failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val photoUris = ArrayList<Uri>()
            val uriString: String = uriList.get(viewPager.currentItem).toString()
            val cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(MediaStore.Files.FileColumns._ID),
                MediaStore.Files.FileColumns.DATA + "=?",
                arrayOf(uriString),
                null
            )
            var id: Long = 0
            if (cursor!= null) {
                while (cursor.moveToNext()) {
                    @SuppressLint("Range") val idString =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                    id = idString.toLong()
                }
                cursor.close()
            }
            ContentUris.withAppendedId(
                MediaStore.Video.Media.getContentUri("external"),
                id
            )
            val currentUri: Uri? = uriList.get(viewPager.currentItem)
            photoUris.add(currentUri!!)
            // A direct delete that succeeds updates the pager at once. Only a SecurityException
            // falls through to the consent flow below.
            try {
                contentResolver.delete(uriList.get(viewPager.currentItem), null, null)
                removeCurrentItem()
            } catch (e: SecurityException) {
                val intentSender: IntentSender?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val pi: PendingIntent = MediaStore.createDeleteRequest(
                        contentResolver,
                        listOf(uriList.get(viewPager.currentItem))
                    )
                    intentSender = pi.intentSender
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val recoverableSecurityException = e as? RecoverableSecurityException
                    intentSender =
                        recoverableSecurityException?.userAction?.actionIntent?.intentSender
                } else {
                    intentSender = null
                }
                // With no sender, nothing is launched and the item stays in the list. Otherwise
                // the outcome is handled by deleteRequestLauncher.
                intentSender?.let { sender ->
                    deleteRequestLauncher.launch(
                        IntentSenderRequest.Builder(sender).build()
                    )
                }
            }
        } else {
            // Below API 29 success means exactly one row was deleted. Zero rows, or more than one,
            // shows the failure toast and keeps the item.
            val rows: Int = contentResolver.delete(uriList.get(viewPager.currentItem), null, null)
            if (rows == 1) {
                removeCurrentItem()
            } else {
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.fail_delete_file),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    open fun shareBottomSheet(uri: Uri?) {
    }

    /**
     * Every delete path that succeeds funnels here.
     */
    fun removeCurrentItem() {
        val position: Int = viewPager.currentItem
        uriList.removeAt(position)
        // When the last item is removed, the screen opens HomeScreen and closes itself instead of
        // showing an empty pager.
        if (uriList.size == 0) {
            val intent: Intent = Intent(applicationContext, HomeScreen::class.java)
            startActivity(intent)
            this.finish()
        } else {
            // A fresh adapter makes every page re-instantiate from the shortened list.
            // PagerAdapter's default getItemPosition would leave existing pages in place after
            // notifyDataSetChanged. For example, removing index 2 of 3 leaves two items, and
            // setting currentItem to 2 is clamped to 1.
            pagerAdapter = ImagePagerAdapter(this, uriList)
            viewPager.adapter = pagerAdapter
            // The neighbour takes the removed page's place; after the last page, the new last.
            viewPager.currentItem = position
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 with RESULT_OK removes the current item. Every other result is
        // passed to super alone.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            removeCurrentItem()
        }
    }

    override fun onBackPressed() {
        // Back closes this screen, unlike the empty-list case, which starts HomeScreen.
        this@ViewScreen.finish()
    }

    /**
     * Maps a URI to a MIME type through an extension. For content URIs, the provider's type is
     * turned into an extension and back. For other URIs, the extension is read from the encoded
     * file path, so ".../a b.png" yields "png" and then "image/png". An unknown extension gives
     * null.
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        val extension: String?

        //Check uri format to avoid null
        extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //If scheme is a content
            val mime = MimeTypeMap.getSingleton()
            val contentResolver = context.contentResolver
            mime.getExtensionFromMimeType(contentResolver.getType(uri))
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    companion object {
        /**
         * This is the pager's start index when the intent has no "position" extra.
         */
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun deleteImage(screen: ViewScreen) = screen.deleteImage(screen.uriList[screen.viewPager.currentItem])
    }
}
