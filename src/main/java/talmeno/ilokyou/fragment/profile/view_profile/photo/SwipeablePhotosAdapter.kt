/*
 * Shows a fixed list of photos as swipeable ViewPager2 pages, one fragment per item, each with a
 * description and an image. The adapter builds each page through PhotoFragment.create, which
 * stores the item in the fragment's arguments. onCreate then reads the item back under the
 * "PARAMS" key. onCreateView decodes inline bytes when present and otherwise loads from the uri.
 */
package talmeno.ilokyou.fragment.profile.view_profile.photo

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.FragmentExtensions
import talmeno.ilokyou.databinding.FragmentUserPhotoBinding
import talmeno.ilokyou.entity.PhotoWithDescription
import talmeno.ilokyou.util.extensions.load

class SwipeablePhotosAdapter(
    fm: FragmentManager, val lifecycle: Lifecycle, private val items: List<PhotoWithDescription>
) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // position runs from 0 to items.size - 1, as getItemCount reports.
        return PhotoFragment.create(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class PhotoFragment : BaseFragment() {
        private lateinit var photo: PhotoWithDescription

        companion object {

            /**
             * Passing the item through arguments rather than the constructor lets it survive the
             * fragment being recreated.
             */
            fun create(photo: PhotoWithDescription): PhotoFragment {
                val f = PhotoFragment()
                FragmentExtensions.storeParams(f, photo)
                return f
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // API 33 and later use the typed overload. Both branches throw if the arguments or the
            // parcel are missing.
            photo = if (Build.VERSION.SDK_INT >= 33) {
                arguments!!.getParcelable("PARAMS", PhotoWithDescription::class.java)!!
            } else {
                arguments!!.getParcelable<PhotoWithDescription>("PARAMS")!!
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            val binding = FragmentUserPhotoBinding.inflate(inflater, container, false)
            binding.tvDescription.text = photo.description
            val base64 = photo.base64
            // Bytes take priority over uri. If both are null, the image is left unloaded.
            if (base64 != null) {
                binding.image.load(
                    BitmapFactory.decodeByteArray(
                        base64, 0, base64.size, BitmapFactory.Options()
                    )
                )
            } else if (photo.uri != null) {
                binding.image.load(photo.uri!!)
            }
            return binding.root
        }
    }
}
