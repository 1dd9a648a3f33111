package nornevia.messaggeannouncer._views._fragments

import android.os.Handler

import nornevia.messaggeannouncer._utils.Boarding

import java.util.TimerTask

// Advances the boarding pager by one page, wrapping back to the first page after the last one.
class MainFragmentOnViewCreatedClosure8 internal constructor(private val handler: Handler, private val fragment: MainFragment, private val list: ArrayList<Boarding>) : TimerTask(){
    override fun run() {
        // TimerTask runs off the handler's thread, so the pager update is posted.
        handler.post {
            // Does nothing once the binding is null.
            fragment._binding?.apply {
                // Three pages cycle 0, 1, 2, 0.
                if(recycler.currentItem < list.size - 1){
                    recycler.currentItem = recycler.currentItem + 1
                }else{
                    recycler.currentItem = 0
                }
            }
        }
    }
}
