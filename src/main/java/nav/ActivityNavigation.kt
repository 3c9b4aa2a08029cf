package nav

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alnolin.common.legolife.R

/**
 * The NavController of the activity's nav host, the fragment container with id nav_host_fragment.
 * Read from the fragment, which has it from its own creation on, before its view exists.
 */
fun FragmentActivity.findNavController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
