/*
 * Holds a growable list of Boarding slides for a ViewPager2 and binds each one to an image and two
 * text views. Slides arrive only through addItem, which appends them and refreshes every page.
 * Clicks go through onItemClick using a safe call, so while it is null a tap does nothing.
 */
package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nornevia.messaggeannouncer._utils.Boarding
import nornevia.messaggeannouncer.databinding.ImageSliderItemLayoutBinding

import java.util.ArrayList

class ImageSliderAdapter : RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>() {
    /**
     * The holder is inner so that bind can reach the enclosing adapter's onItemClick.
     */
    inner class ImageViewHolder(
        private val binding: ImageSliderItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Boarding) {
            binding.slideImg.setImageResource(item.img)
            binding.slideTxt.text = item.title
            binding.slideTxt1.text = item.subtitle
            itemView.setOnClickListener {
                // onItemClick is read when the tap happens, not when the row is bound.
                onItemClick?.invoke(item)
            }
        }
    }

    private var items: ArrayList<Boarding> = arrayListOf()
    private var onItemClick: ((Boarding) -> Unit)? = null

    /**
     * A null list is ignored and triggers no refresh. Entries already present are appended again
     * rather than merged.
     */
    fun addItem(newItems: List<Boarding>?) {
        newItems?.let {
            items.addAll(it)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ImageSliderItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
