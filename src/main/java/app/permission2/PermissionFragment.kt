/*
 * Shows a permission screen and runs the runtime request for the permissions in its
 * SystemPermission argument. The first resume runs the request action. The launcher result then
 * reports allow, or on denial shows a go-to-settings or a rationale action and reports the denial.
 * The per-screen PermissionViewModel is built from the argument's requirement, the activity-scoped
 * SharedPermissionViewModel and the injected factory's dependencies. That view model keeps the
 * requested flag, which tells onResume whether to prompt or to recheck.
 */
package app.permission2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.ActionButtonBinding
import com.alnolin.common.legolife.R
import dagger.hilt.android.AndroidEntryPoint
import feed.ui.MissingExtraArgumentException
import javax.inject.Inject
import javax.inject.Provider
import androidx.core.os.bundleOf
import app.permission2.PermissionViewModelFactoryProvider as PermissionViewModelAssistedFactory

@AndroidEntryPoint
class PermissionFragment : HiltPermissionFragment() {

  @Inject
  lateinit var viewModelFactoryProvider: Provider<PermissionViewModelAssistedFactory>

  private val sharedViewModel: SharedPermissionViewModel by activityViewModels()
  /**
   * Set once allow is reported, by either the launcher result or onResume, so this fragment does
   * not call allowPermission twice.
   */
  private var allowReported = false
  private val permissionViewModel by viewModels<PermissionViewModel> {
    val factoryProvider = viewModelFactoryProvider.get()
    PermissionViewModelAssistedFactory.PermissionViewModelFactory(
      PermissionArgs.getSystemPermission(requireArguments()).requiredFor,
      sharedViewModel,
      factoryProvider.dependencies
    )
  }

  /**
   * Opens the app's system details screen, then sends the go-to-settings tracking message; camera
   * and QR scanning share one message.
   */
  private val openSettingsAction: () -> Unit = {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName)).apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }, null)
    val viewModel = permissionViewModel
    viewModel.legoTracking.messageHandler.send(
      when (viewModel.requiredFor) {
        PermissionRequirement.IMAGE_CAPTURING -> "camerapermission:gotosettings"
        PermissionRequirement.QR_CODE_SCANNING -> "camerapermission:gotosettings"
        PermissionRequirement.VIEWING_GALLERY -> "gallerypermission:gotosettings"
      })
  }

  private val requestPermissionAction: () -> Unit = {
    val viewModel = permissionViewModel
    permissionLauncher.launch(PermissionArgs.getSystemPermission(requireArguments()).permissions, null)
    viewModel.legoTracking.messageHandler.send(
      when (viewModel.requiredFor) {
        PermissionRequirement.IMAGE_CAPTURING -> "camerapermission:request"
        PermissionRequirement.QR_CODE_SCANNING -> "camerapermission:request"
        PermissionRequirement.VIEWING_GALLERY -> "gallerypermission:request"
      })
  }


  /**
   * Registered as a field initializer because an activity result launcher must be registered
   * before the fragment is started.
   */
  private val permissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions()
  ) { permissions: Map<String, Boolean> ->
      val viewModel = permissionViewModel
      // Marks the request as made, so later resumes check the current grants instead of prompting
      // again.
      viewModel.requested = true
      val allowed = mutableListOf<String>()
      val shouldShowPermissionRationale = mutableListOf<String>()
      permissions.entries.forEach {
        val permissionName = it.key
        val isGranted = it.value
        if (isGranted) {
          allowed += permissionName
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionName)) {
          shouldShowPermissionRationale += permissionName
        }

      }
      when {
        // An empty result means the request was interrupted, so nothing is reported.
        permissions.isEmpty() -> Unit
        // Every entry must be granted.
        allowed.size == permissions.size -> {
          allowReported = true
          permissionViewModel.allowPermission()
        }
        // No denied permission can be explained, so only the settings screen is left. Example: one
        // grant and one denial without rationale gives allowed 1 of 2 and an empty rationale list.
        shouldShowPermissionRationale.isEmpty() -> {
          GoToSettingsAction(viewModel, openSettingsAction).invoke()
          viewModel.permissionAllowed.value = true
          viewModel.denyPermission()
        }
        else -> {
          // At least one denied permission can still be explained, so the rationale action offers
          // a new request.
          ShowAccessRationaleAction(viewModel, requestPermissionAction).invoke()
          viewModel.permissionAllowed.value = true
          viewModel.denyPermission()
        }

      }
    }


  /**
   * The first resume prompts; later resumes, such as returning from settings, allow only when
   * every requested permission is granted now and the grant was not yet reported, and otherwise do nothing.
   */
  override fun onResume() {
    super.onResume()
    val viewModel = permissionViewModel
    if (!viewModel.requested) {
      RequestAccessAction(viewModel, requestPermissionAction).invoke()
      viewModel.permissionAllowed.value = true
    } else {
      var hasDenied = false
      PermissionArgs.getSystemPermission(requireArguments()).permissions.forEach {
        // Each permission is checked, and a single one not granted is enough to withhold the allow
        // report.
        if (ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED) {
          hasDenied = true
        }
      }
      if (!hasDenied && !allowReported) {
        allowReported = true
        permissionViewModel.allowPermission()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding: ActionButtonBinding = ActionButtonBinding.bind(view)
    binding.viewModel = permissionViewModel
    binding.lifecycleOwner = viewLifecycleOwner
    val requiredFor = PermissionArgs.getSystemPermission(requireArguments()).requiredFor
    // Gallery screens use the general background with dark grey text, while camera and QR scanning
    // use dark grey with white text.
    val isGallery = requiredFor == PermissionRequirement.VIEWING_GALLERY
    val backgroundColor = ContextCompat.getColor(requireContext(), when (isGallery) {
      true -> R.color.general_background
      else -> R.color.dark_grey
    })

    binding.container.setBackgroundColor(backgroundColor)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, when (isGallery) {
      true -> R.color.font_color_dark_grey
      else -> R.color.font_color_white
    }))
  }

  companion object PermissionArgs {
    fun getSystemPermission(bundle: Bundle): SystemPermission {
      return bundle.getParcelable("systemPermission") ?: throw MissingExtraArgumentException("systemPermission")
    }

    /** A permission screen for reading the gallery, shown for the given requirement. */
    fun forExternalStorage(requiredFor: PermissionRequirement) = PermissionFragment().apply {
      // Stored under the key that getSystemPermission reads.
      arguments = bundleOf("systemPermission" to SystemPermission(PermissionType.EXTERNAL_STORAGE, requiredFor))
    }
  }
}
