package nav

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.alnolin.common.legolife.R

/**
 * The NavController of the activity's nav host, the fragment container with id nav_host_fragment.
 */
fun FragmentActivity.findNavController(): NavController =
    Navigation.findNavController(this, R.id.nav_host_fragment)
