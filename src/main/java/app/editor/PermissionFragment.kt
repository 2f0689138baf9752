/*
 * Runs an onboarding step that shows which permissions the app holds. onViewCreated checks the
 * camera and image storage (READ_MEDIA_IMAGES on API 33 and above, WRITE_EXTERNAL_STORAGE below).
 * On API 33 and above only, it also checks notifications. Each permission goes into a granted or
 * denied list, and updatePermissionIcons uses the lists to set check marks, may show a settings
 * dialog and may change a text view. onCreateView must succeed first, since both of those methods
 * use binding; onResume may request an interstitial ad, and the skip and next views send taps to
 * OnboardingButtonClickListener with modes 0 and 1.
 */
package app.editor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garreza.cute.cam.R
import listener.SettingsDialogListener
import bindings.ViewsBinding
import views.ViewFinder
import app.helper.MultiHelper
import ads.AdPlacement
import app.ui.DialogButtonListener
import config.AdConfig

class PermissionFragment : Fragment() {
    /**
     * Set only when onCreateView finds every required view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewsBinding
    @JvmField
    var adLoader: AdPlacement? = null

    /**
     * Each check mark depends only on membership in granted; denied matters only for the final
     * text branch, and permanentlyDenied only for the dialog. Example on API 32 with camera and
     * storage granted: granted is [CAMERA, WRITE_EXTERNAL_STORAGE] and denied is empty. Two views
     * get ic_check, the notification view gets ic_uncheck and the text becomes s_let_s_start.
     */
    fun updatePermissionIcons(
        granted: ArrayList<String>,
        denied: ArrayList<String>,
        permanentlyDenied: ArrayList<String>
    ) {
        if (granted.contains(Manifest.permission.CAMERA)) {
            (binding.b as ImageView).setImageResource(R.drawable.ic_check)
        } else {
            (binding.b as ImageView).setImageResource(R.drawable.ic_uncheck)
        }

        // Below API 33, POST_NOTIFICATIONS is never put in granted, so this view shows ic_uncheck
        // there.
        if (!granted.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            (binding.e as ImageView).setImageResource(R.drawable.ic_uncheck)
        } else {
            (binding.e as ImageView).setImageResource(R.drawable.ic_check)

        }
        // Either storage permission counts; this matches the version split in onViewCreated, which
        // adds only one of the two.
        if (granted.contains(Manifest.permission.READ_MEDIA_IMAGES) || granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            (binding.f as ImageView).setImageResource(R.drawable.ic_check)

        } else {
            (binding.f as ImageView).setImageResource(R.drawable.ic_uncheck)
        }

        // The dialog takes precedence: when it is shown, the text view is left unchanged even if
        // denied is empty.
        if (permanentlyDenied.isNotEmpty()) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Permissions Required")
            builder.setMessage("This app needs permissions to work properly. Please grant them in settings.")
            // Kind 3 tells the listener it was given this fragment; it is what "Go to Settings" runs.
            val settingsListener = SettingsDialogListener(this, 3)
            builder.setPositiveButton("Go to Settings", settingsListener)
            val cancelListener = DialogButtonListener(1)
            builder.setNegativeButton("Cancel", cancelListener)
            // Each call with a non-empty permanentlyDenied builds and shows a new dialog.
            builder.create().show()
        } else if (denied.isEmpty()) {
            (binding.c as TextView).setText(resources.getString(R.string.s_let_s_start))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against container without attaching, so the root gets layout params suited to
        // that parent while the fragment manager does the attaching.
        val view = inflater.inflate(R.layout.fragment_permission, container, false)
        // id reported when a required view is missing
        var i = R.id.camera_ic
        // Seventeen ids are looked up in order, but several, such as camera_ic, camera_tv and
        // imgGirl, are only tested for presence and not kept. Only the root and five views reach
        // the binding.
        if ((ViewFinder.findChildViewById(R.id.camera_ic, view) as ImageView?) != null) {
            // Updating i before each lookup means the thrown message names the first id, in this
            // order, whose lookup failed.
            i = R.id.camera_tollage
            val cameraTollage = ViewFinder.findChildViewById(R.id.camera_tollage, view) as ImageView?
            if (cameraTollage != null) {
                i = R.id.camera_tv
                if ((ViewFinder.findChildViewById(R.id.camera_tv, view) as TextView?) != null) {
                    i = R.id.imgGirl
                    if ((ViewFinder.findChildViewById(R.id.imgGirl, view) as ImageView?) != null) {
                        i = R.id.next
                        val next = ViewFinder.findChildViewById(R.id.next, view) as TextView?
                        if (next != null) {
                            i = R.id.notifaction_ic
                            if ((ViewFinder.findChildViewById(R.id.notifaction_ic, view) as ImageView?) != null) {
                                i = R.id.notifaction_layout
                                val notifactionLayout =
                                    ViewFinder.findChildViewById(R.id.notifaction_layout, view) as ConstraintLayout?
                                if (notifactionLayout != null) {
                                    i = R.id.notifaction_tollage
                                    val notifactionTollage =
                                        ViewFinder.findChildViewById(R.id.notifaction_tollage, view) as ImageView?
                                    if (notifactionTollage != null) {
                                        i = R.id.notifaction_tv
                                        if ((ViewFinder.findChildViewById(R.id.notifaction_tv, view) as TextView?) != null) {
                                            i = R.id.permission
                                            if ((ViewFinder.findChildViewById(R.id.permission, view) as LinearLayout?) != null) {
                                                i = R.id.permission1
                                                if ((ViewFinder.findChildViewById(R.id.permission1, view) as ScrollView?) != null) {
                                                    i = R.id.permissiontext
                                                    if ((ViewFinder.findChildViewById(R.id.permissiontext, view) as TextView?) != null) {
                                                        i = R.id.skip
                                                        if ((ViewFinder.findChildViewById(R.id.skip, view) as TextView?) != null) {
                                                            i = R.id.storage_ic
                                                            if ((ViewFinder.findChildViewById(R.id.storage_ic, view) as ImageView?) != null) {
                                                                i = R.id.storage_tollage
                                                                val storageTollage =
                                                                    ViewFinder.findChildViewById(R.id.storage_tollage, view) as ImageView?
                                                                if (storageTollage != null) {
                                                                    i = R.id.storage_tv
                                                                    if ((ViewFinder.findChildViewById(R.id.storage_tv, view) as TextView?) != null) {
                                                                        i = R.id.toppp
                                                                        if ((ViewFinder.findChildViewById(R.id.toppp, view) as LinearLayout?) != null) {
                                                                            // The layout root must be a ConstraintLayout or this
                                                                            // cast throws ClassCastException.
                                                                            val root = view as ConstraintLayout
                                                                            binding =
                                                                                ViewsBinding(
                                                                                    root,
                                                                                    cameraTollage,
                                                                                    next,
                                                                                    notifactionLayout,
                                                                                    notifactionTollage,
                                                                                    storageTollage,
                                                                                    9
                                                                                )
                                                                            return root
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(i)
        )
    }

    /**
     * The interstitial is requested on every resume while adLoader is null, and only when ads may
     * load and the remote flag "inter_onboarding_enabled" is true.
     */
    override fun onResume() {
        super.onResume()
        // The checks short-circuit left to right, so the remote config is read only when adLoader
        // is null and canLoadAds returns true. OnboardingSkipAction receives this fragment with
        // mode 0 as the load callback.
        if (adLoader == null && AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("inter_onboarding_enabled")) {
            MultiHelper.getInstance()
            MultiHelper.loadInterstitial(
                requireActivity(),
                "ca-app-pub-0000000000000000/0000000000",
                OnboardingSkipAction(this, 0)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are built only here, when the view is created; onResume does not rebuild them.
        // Grants that change while the view exists are not shown until the view is recreated.
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        val permanentlyDenied = ArrayList<String>()

        val ctx = requireContext()
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            granted.add(Manifest.permission.CAMERA)
        } else {
            denied.add(Manifest.permission.CAMERA)
        }

        // Storage is checked through one of two permissions depending on API level, and exactly
        // one of them lands in granted or denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                granted.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                denied.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        } else if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            granted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            denied.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Below API 33, notifications go into neither list, so denied is empty there once camera
        // and storage are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                granted.add(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                denied.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Runs after onCreateView has assigned binding, which this call and the visibility change
        // below both read.
        this.updatePermissionIcons(granted, denied, permanentlyDenied)
        // The !! throws NullPointerException if skip is absent, though onCreateView has already
        // required that view.
        view.findViewById<TextView>(R.id.skip)!!
            .setOnClickListener(OnboardingButtonClickListener(this, 0))

        // The notification row is only shown on API 33 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (binding.d as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (binding.d as ConstraintLayout).visibility = View.GONE
        }

        // next is also held in binding but is found again by id here; it gets mode 1, where skip
        // gets mode 0.
        view.findViewById<TextView>(R.id.next)!!
            .setOnClickListener(OnboardingButtonClickListener(this, 1))
    }
}
