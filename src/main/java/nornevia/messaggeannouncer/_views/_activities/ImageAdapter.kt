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


    class CarouselViewHolder(val bind: ItemCarouselBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val bind =
            ItemCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, positionRaw: Int) {

        val item = items[positionRaw]
        holder.bind.listItemImage.setImageResource(item.img)
        holder.bind.sliderName.setText(item.txt)
        holder.bind.sliderName1.setText(item.txt1)
        holder.bind.price.text = holder.itemView.context.getString(R.string.only_in) + " " + item.price
        holder.bind.root.setOnClickListener {
            callback(true)
        }
    }

    override fun getItemCount(): Int = items.size
}
