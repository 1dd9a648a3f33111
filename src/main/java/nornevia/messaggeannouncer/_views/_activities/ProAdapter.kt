package nornevia.messaggeannouncer._views._activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nornevia.messaggeannouncer._utils.Lang
import nornevia.messaggeannouncer.databinding.ItemProBinding
import java.util.ArrayList

class ProAdapter(
    private val courseList: ArrayList<Lang>,
    private val callBack: (position: Int) -> Unit
) : RecyclerView.Adapter<ProAdapter.CourseViewHolder>() {

    class CourseViewHolder(val binding: ItemProBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val itemRowBinding =
            ItemProBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CourseViewHolder(itemRowBinding)

    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {

        holder.binding.imgLang.setImageResource(courseList[position].img)
        holder.binding.tvLang.text = courseList[position].txt
        holder.binding.root.setOnClickListener {
            callBack(position)

        }

    }

    override fun getItemCount(): Int {
        return courseList.size
    }
}
