/*
 * Binds a list of Boarding entries into carousel cards that show an image, a title, a subtitle and
 * a price line. The list is fixed when the adapter is built, so the item count is simply its size.
 * Tapping any card reports true through the callback.
 */
package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nornevia.messaggeannouncer.R
import nornevia.messaggeannouncer._utils.Boarding
import nornevia.messaggeannouncer.databinding.ItemCarouselBinding

class ImageAdapter(
    private val items: List<Boarding>,
    private val callback: (Boolean) -> Unit,
) : RecyclerView.Adapter<ImageAdapter.CarouselViewHolder>() {


    class CarouselViewHolder(val binding: ItemCarouselBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding =
            ItemCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {

        val item = items[position]
        holder.binding.listItemImage.setImageResource(item.img)
        holder.binding.sliderName.setText(item.title)
        holder.binding.sliderName1.setText(item.subtitle)
        // The text is the only_in resource string, then a single space, then item.price in its
        // string form.
        holder.binding.price.text = holder.itemView.context.getString(R.string.only_in) + " " + item.price
        holder.binding.root.setOnClickListener {
            // The callback always receives true and no position, so the caller cannot tell which
            // card was tapped.
            callback(true)
        }
    }

    override fun getItemCount(): Int = items.size
}
