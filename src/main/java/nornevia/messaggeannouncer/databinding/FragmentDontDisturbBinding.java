/*
 * Binds the views of the fragment_dont_disturb layout to typed final fields, so callers reach each
 * child without looking it up by id. The inflate overloads build the view tree from the layout and
 * pass its root to bind. bind finds every required child by id. It stops at the first one that is
 * absent and throws, naming that id. Otherwise it wraps the toolbar child in its own
 * ToolbarBinding and passes everything to the private constructor. An instance holds only
 * references set once at construction, and getRoot exposes the tree's root.
 */
package nornevia.messaggeannouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nornevia.messaggeannouncer.R;

/**
 * Instances come only from bind, directly or through inflate, so any instance that exists has
 * every field non-null. The annotations on the fields state that guarantee for callers.
 */
public final class FragmentDontDisturbBinding implements ViewBinding {
    /**
     * The root of the bound tree. It is typed ConstraintLayout because bind casts the incoming
     * view to that type, so binding a tree whose root is some other type fails with
     * ClassCastException instead of producing an instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The TextView fields below are plain references to children of the root. The binding sets no
     * text or state on them, so whatever they show comes from the layout until a caller changes
     * it.
     */
    @NonNull
    public final TextView announceSaveContactDesText;

    @NonNull
    public final TextView announceSaveContactText;

    @NonNull
    public final TextView announceUnknownNumberDesText;

    @NonNull
    public final TextView announceUnknownNumberText;

    /**
     * Several children are held as ConstraintLayout rather than View. The static type comes from
     * the assignment in bind, so the layout must declare these ids on ConstraintLayout elements or
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout announceWhatsappMessageId;

    @NonNull
    public final ConstraintLayout announcementContentContainerId;

    /**
     * The numeric suffixes here and on announcementTextId3, duration1 and durationContainer1 are
     * part of the resource ids themselves. Each suffixed field is a separate child with its own
     * lookup, not an index into a group.
     */
    @NonNull
    public final ConstraintLayout announcementContentContainerId1;

    @NonNull
    public final ConstraintLayout announcementContentContainerId3;

    @NonNull
    public final TextView announcementTextId;

    @NonNull
    public final TextView announcementTextId3;

    @NonNull
    public final TextView batteryFullDesText;

    @NonNull
    public final ConstraintLayout batteryFullId;

    /**
     * The fields named as switches are typed ImageView, which has no checked or on-off state of
     * its own. Any toggling has to be tracked and drawn by the code that uses this binding.
     */
    @NonNull
    public final ImageView batteryFullSwitchId;

    @NonNull
    public final TextView batteryFullText;

    @NonNull
    public final TextView batteryLowDesText;

    @NonNull
    public final ConstraintLayout batteryLowId;

    @NonNull
    public final ImageView batteryLowSwitchId;

    @NonNull
    public final TextView batteryLowText;

    @NonNull
    public final TextView chargerConnectedDesText;

    @NonNull
    public final ConstraintLayout chargerConnectedId;

    @NonNull
    public final ImageView chargerConnectedSwitchId;

    @NonNull
    public final TextView chargerConnectedText;

    @NonNull
    public final TextView chargerDisconnectedDesText;

    @NonNull
    public final ConstraintLayout chargerDisconnectedId;

    @NonNull
    public final ImageView chargerDisconnectedSwitchId;

    @NonNull
    public final TextView chargerDisconnectedText;

    @NonNull
    public final ConstraintLayout covered;

    /**
     * d1 through d7 are seven separate TextView fields. bind looks them up in numbered order, and
     * the layout must contain each of them.
     */
    @NonNull
    public final TextView d1;

    @NonNull
    public final TextView d2;

    @NonNull
    public final TextView d3;

    @NonNull
    public final TextView d4;

    @NonNull
    public final TextView d5;

    @NonNull
    public final TextView d6;

    @NonNull
    public final TextView d7;

    @NonNull
    public final ConstraintLayout daysContainer;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView duration1;

    @NonNull
    public final ConstraintLayout durationContainer;

    @NonNull
    public final ConstraintLayout durationContainer1;

    @NonNull
    public final TextView enableCallTextId;

    @NonNull
    public final TextView end;

    @NonNull
    public final ConstraintLayout endContainer;

    @NonNull
    public final TextView endTv;

    @NonNull
    public final ConstraintLayout everyDayContainerId;

    @NonNull
    public final ImageView everyDaySwitchId;

    @NonNull
    public final TextView everyDayText;

    /**
     * img1 through img4 are ImageView children that bind requires, like every other field here.
     */
    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ConstraintLayout specificTimeContainerId;

    @NonNull
    public final TextView specificTimeTv;

    @NonNull
    public final TextView start;

    @NonNull
    public final ConstraintLayout startContainer;

    @NonNull
    public final TextView startTv;

    /**
     * Held as a nested ToolbarBinding rather than a View. Callers reach the toolbar's children
     * through this object, and getRoot on it returns the view that bind found under the toolbar
     * id.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ImageView whatsappCallerNameSwitchId;

    /**
     * The only ScrollView child. A ScrollView hosts a single direct child, so the views it scrolls
     * are nested inside whatever that child is in the layout.
     */
    @NonNull
    public final ScrollView whatsappScreenScroller;

    @NonNull
    public final ConstraintLayout whatsappSettingSwitchContainerId;

    @NonNull
    public final ImageView whatsappSwitchId;

    @NonNull
    public final ImageView whatsappTitleSwitchId;

    /**
     * Private, so the only way to get an instance is bind, which checks every argument for null
     * first. Many neighbouring parameters share a type, such as runs of TextView or
     * ConstraintLayout. If arguments were swapped here or at the call in bind, the code would
     * still compile but would bind the wrong views, so both lists must stay in the same order.
     */
    private FragmentDontDisturbBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView announceSaveContactDesText, @NonNull TextView announceSaveContactText,
        @NonNull TextView announceUnknownNumberDesText,
        @NonNull TextView announceUnknownNumberText,
        @NonNull ConstraintLayout announceWhatsappMessageId,
        @NonNull ConstraintLayout announcementContentContainerId,
        @NonNull ConstraintLayout announcementContentContainerId1,
        @NonNull ConstraintLayout announcementContentContainerId3,
        @NonNull TextView announcementTextId, @NonNull TextView announcementTextId3,
        @NonNull TextView batteryFullDesText, @NonNull ConstraintLayout batteryFullId,
        @NonNull ImageView batteryFullSwitchId, @NonNull TextView batteryFullText,
        @NonNull TextView batteryLowDesText, @NonNull ConstraintLayout batteryLowId,
        @NonNull ImageView batteryLowSwitchId, @NonNull TextView batteryLowText,
        @NonNull TextView chargerConnectedDesText,
        @NonNull ConstraintLayout chargerConnectedId,
        @NonNull ImageView chargerConnectedSwitchId, @NonNull TextView chargerConnectedText,
        @NonNull TextView chargerDisconnectedDesText,
        @NonNull ConstraintLayout chargerDisconnectedId,
        @NonNull ImageView chargerDisconnectedSwitchId,
        @NonNull TextView chargerDisconnectedText,
        @NonNull ConstraintLayout covered, @NonNull TextView d1, @NonNull TextView d2,
        @NonNull TextView d3, @NonNull TextView d4, @NonNull TextView d5,
        @NonNull TextView d6, @NonNull TextView d7,
        @NonNull ConstraintLayout daysContainer,
        @NonNull TextView duration, @NonNull TextView duration1,
        @NonNull ConstraintLayout durationContainer,
        @NonNull ConstraintLayout durationContainer1,
        @NonNull TextView enableCallTextId, @NonNull TextView end,
        @NonNull ConstraintLayout endContainer,
            @NonNull TextView endTv, @NonNull ConstraintLayout everyDayContainerId,
            @NonNull ImageView everyDaySwitchId, @NonNull TextView everyDayText,
            @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView img3,
            @NonNull ImageView img4, @NonNull ConstraintLayout specificTimeContainerId,
        @NonNull TextView specificTimeTv, @NonNull TextView start,
        @NonNull ConstraintLayout startContainer,
            @NonNull TextView startTv, @NonNull ToolbarBinding toolbar,
            @NonNull ImageView whatsappCallerNameSwitchId,
            @NonNull ScrollView whatsappScreenScroller,
            @NonNull ConstraintLayout whatsappSettingSwitchContainerId,
            @NonNull ImageView whatsappSwitchId,
            @NonNull ImageView whatsappTitleSwitchId) {
        // Each assignment copies one argument into the field of the same name; there is no logic
        // or validation here beyond what bind already did.
        this.rootView = rootView;
        this.announceSaveContactDesText = announceSaveContactDesText;
        this.announceSaveContactText = announceSaveContactText;
        this.announceUnknownNumberDesText = announceUnknownNumberDesText;
        this.announceUnknownNumberText = announceUnknownNumberText;
        this.announceWhatsappMessageId = announceWhatsappMessageId;
        this.announcementContentContainerId = announcementContentContainerId;
        this.announcementContentContainerId1 = announcementContentContainerId1;
        this.announcementContentContainerId3 = announcementContentContainerId3;
        this.announcementTextId = announcementTextId;
        this.announcementTextId3 = announcementTextId3;
        this.batteryFullDesText = batteryFullDesText;
        this.batteryFullId = batteryFullId;
        this.batteryFullSwitchId = batteryFullSwitchId;
        this.batteryFullText = batteryFullText;
        this.batteryLowDesText = batteryLowDesText;
        this.batteryLowId = batteryLowId;
        this.batteryLowSwitchId = batteryLowSwitchId;
        this.batteryLowText = batteryLowText;
        this.chargerConnectedDesText = chargerConnectedDesText;
        this.chargerConnectedId = chargerConnectedId;
        this.chargerConnectedSwitchId = chargerConnectedSwitchId;
        this.chargerConnectedText = chargerConnectedText;
        this.chargerDisconnectedDesText = chargerDisconnectedDesText;
        this.chargerDisconnectedId = chargerDisconnectedId;
        this.chargerDisconnectedSwitchId = chargerDisconnectedSwitchId;
        this.chargerDisconnectedText = chargerDisconnectedText;
        this.covered = covered;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.d6 = d6;
        this.d7 = d7;
        this.daysContainer = daysContainer;
        this.duration = duration;
        this.duration1 = duration1;
        this.durationContainer = durationContainer;
        this.durationContainer1 = durationContainer1;
        this.enableCallTextId = enableCallTextId;
        this.end = end;
        this.endContainer = endContainer;
        this.endTv = endTv;
        this.everyDayContainerId = everyDayContainerId;
        this.everyDaySwitchId = everyDaySwitchId;
        this.everyDayText = everyDayText;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.specificTimeContainerId = specificTimeContainerId;
        this.specificTimeTv = specificTimeTv;
        this.start = start;
        this.startContainer = startContainer;
        this.startTv = startTv;
        // Stores the nested binding object, not a raw view, matching the field's ToolbarBinding
        // type.
        this.toolbar = toolbar;
        this.whatsappCallerNameSwitchId = whatsappCallerNameSwitchId;
        this.whatsappScreenScroller = whatsappScreenScroller;
        this.whatsappSettingSwitchContainerId = whatsappSettingSwitchContainerId;
        this.whatsappSwitchId = whatsappSwitchId;
        this.whatsappTitleSwitchId = whatsappTitleSwitchId;
    }

    /**
     * Fulfils the ViewBinding contract. Returning ConstraintLayout instead of View is a legal
     * covariant override, so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same view that was passed to bind, now typed as ConstraintLayout.
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
     * turn the root's layout_ attributes into LayoutParams, so the root arrives without them until
     * something adds it to a container.
     */
    @NonNull
    public static FragmentDontDisturbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException. If attachToParent is false, parent is still passed to the inflater so
     * the root gets LayoutParams suited to that parent.
     */
    @NonNull
    public static FragmentDontDisturbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the inflated view, and bind would then search the wrong tree.
        // Attaching is done by hand on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_dont_disturb, parent, false);
        if (attachToParent) {
            // Adds the root only after a successful inflate, and before bind runs. So if bind then
            // throws for a missing child, the root has already been added to the parent.
            parent.addView(root);
        }
        // The root returned by the inflater is the layout's own top element, which is what bind
        // expects to receive.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because it is cast to ConstraintLayout and
     * searched for every id below. Passing a child, or a tree from another layout, ends in
     * ClassCastException or the missing-view exception.
     */
    @NonNull
    public static FragmentDontDisturbBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A labeled block. Every failed lookup uses break to leave it, while the success path
        // returns from inside, so the two lines after the block run only when a view was not
        // found. At that moment id still holds the id of the lookup that failed.
        missingId: {
            // The lookups run in the same order as the fields, which is alphabetical by id. If,
            // say, both batteryLowText and d3 are absent, the break fires at batteryLowText first,
            // so that is the one reported and d3 is never checked.
            id = R.id.announceSaveContactDesText;
            // The result type is taken from the variable being assigned. A view that exists but
            // has another class would fail with ClassCastException here, not by the null check.
            TextView announceSaveContactDesText = ViewBindings.findChildViewById(rootView, id);
            if (announceSaveContactDesText == null) {
                break missingId;
            }

            id = R.id.announceSaveContactText;
            TextView announceSaveContactText = ViewBindings.findChildViewById(rootView, id);
            if (announceSaveContactText == null) {
                break missingId;
            }

            id = R.id.announceUnknownNumberDesText;
            TextView announceUnknownNumberDesText = ViewBindings.findChildViewById(rootView, id);
            if (announceUnknownNumberDesText == null) {
                break missingId;
            }

            id = R.id.announceUnknownNumberText;
            TextView announceUnknownNumberText = ViewBindings.findChildViewById(rootView, id);
            if (announceUnknownNumberText == null) {
                break missingId;
            }

            id = R.id.announceWhatsappMessageId;
            // As with the other ConstraintLayout lookups, the child with this id must be a
            // ConstraintLayout or a subclass of it for this assignment to succeed.
            ConstraintLayout announceWhatsappMessageId = ViewBindings.findChildViewById(rootView, id);
            if (announceWhatsappMessageId == null) {
                break missingId;
            }

            id = R.id.announcementContentContainerId;
            ConstraintLayout announcementContentContainerId = ViewBindings.findChildViewById(rootView, id);
            if (announcementContentContainerId == null) {
                break missingId;
            }

            id = R.id.announcementContentContainerId1;
            ConstraintLayout announcementContentContainerId1 = ViewBindings.findChildViewById(rootView, id);
            if (announcementContentContainerId1 == null) {
                break missingId;
            }

            id = R.id.announcementContentContainerId3;
            ConstraintLayout announcementContentContainerId3 = ViewBindings.findChildViewById(rootView, id);
            if (announcementContentContainerId3 == null) {
                break missingId;
            }

            id = R.id.announcementTextId;
            TextView announcementTextId = ViewBindings.findChildViewById(rootView, id);
            if (announcementTextId == null) {
                break missingId;
            }

            id = R.id.announcementTextId3;
            TextView announcementTextId3 = ViewBindings.findChildViewById(rootView, id);
            if (announcementTextId3 == null) {
                break missingId;
            }

            id = R.id.batteryFullDesText;
            TextView batteryFullDesText = ViewBindings.findChildViewById(rootView, id);
            if (batteryFullDesText == null) {
                break missingId;
            }

            id = R.id.batteryFullId;
            ConstraintLayout batteryFullId = ViewBindings.findChildViewById(rootView, id);
            if (batteryFullId == null) {
                break missingId;
            }

            id = R.id.batteryFullSwitchId;
            // The first of the ImageView lookups. An absent view yields null and the break, while
            // a view of the wrong class throws at assignment.
            ImageView batteryFullSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (batteryFullSwitchId == null) {
                break missingId;
            }

            id = R.id.batteryFullText;
            TextView batteryFullText = ViewBindings.findChildViewById(rootView, id);
            if (batteryFullText == null) {
                break missingId;
            }

            id = R.id.batteryLowDesText;
            TextView batteryLowDesText = ViewBindings.findChildViewById(rootView, id);
            if (batteryLowDesText == null) {
                break missingId;
            }

            id = R.id.batteryLowId;
            ConstraintLayout batteryLowId = ViewBindings.findChildViewById(rootView, id);
            if (batteryLowId == null) {
                break missingId;
            }

            id = R.id.batteryLowSwitchId;
            ImageView batteryLowSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (batteryLowSwitchId == null) {
                break missingId;
            }

            id = R.id.batteryLowText;
            TextView batteryLowText = ViewBindings.findChildViewById(rootView, id);
            if (batteryLowText == null) {
                break missingId;
            }

            id = R.id.chargerConnectedDesText;
            TextView chargerConnectedDesText = ViewBindings.findChildViewById(rootView, id);
            if (chargerConnectedDesText == null) {
                break missingId;
            }

            id = R.id.chargerConnectedId;
            ConstraintLayout chargerConnectedId = ViewBindings.findChildViewById(rootView, id);
            if (chargerConnectedId == null) {
                break missingId;
            }

            id = R.id.chargerConnectedSwitchId;
            ImageView chargerConnectedSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (chargerConnectedSwitchId == null) {
                break missingId;
            }

            id = R.id.chargerConnectedText;
            TextView chargerConnectedText = ViewBindings.findChildViewById(rootView, id);
            if (chargerConnectedText == null) {
                break missingId;
            }

            id = R.id.chargerDisconnectedDesText;
            TextView chargerDisconnectedDesText = ViewBindings.findChildViewById(rootView, id);
            if (chargerDisconnectedDesText == null) {
                break missingId;
            }

            id = R.id.chargerDisconnectedId;
            ConstraintLayout chargerDisconnectedId = ViewBindings.findChildViewById(rootView, id);
            if (chargerDisconnectedId == null) {
                break missingId;
            }

            id = R.id.chargerDisconnectedSwitchId;
            ImageView chargerDisconnectedSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (chargerDisconnectedSwitchId == null) {
                break missingId;
            }

            id = R.id.chargerDisconnectedText;
            TextView chargerDisconnectedText = ViewBindings.findChildViewById(rootView, id);
            if (chargerDisconnectedText == null) {
                break missingId;
            }

            // Like every other lookup, this child is required. There is no optional path, so a
            // layout variant without it cannot be bound by this class.
            id = R.id.covered;
            ConstraintLayout covered = ViewBindings.findChildViewById(rootView, id);
            if (covered == null) {
                break missingId;
            }

            // Seven consecutive lookups for d1 to d7. If d1 and d5 are both missing, the error
            // names only d1.
            id = R.id.d1;
            TextView d1 = ViewBindings.findChildViewById(rootView, id);
            if (d1 == null) {
                break missingId;
            }

            id = R.id.d2;
            TextView d2 = ViewBindings.findChildViewById(rootView, id);
            if (d2 == null) {
                break missingId;
            }

            id = R.id.d3;
            TextView d3 = ViewBindings.findChildViewById(rootView, id);
            if (d3 == null) {
                break missingId;
            }

            id = R.id.d4;
            TextView d4 = ViewBindings.findChildViewById(rootView, id);
            if (d4 == null) {
                break missingId;
            }

            id = R.id.d5;
            TextView d5 = ViewBindings.findChildViewById(rootView, id);
            if (d5 == null) {
                break missingId;
            }

            id = R.id.d6;
            TextView d6 = ViewBindings.findChildViewById(rootView, id);
            if (d6 == null) {
                break missingId;
            }

            id = R.id.d7;
            TextView d7 = ViewBindings.findChildViewById(rootView, id);
            if (d7 == null) {
                break missingId;
            }

            id = R.id.daysContainer;
            ConstraintLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
            if (daysContainer == null) {
                break missingId;
            }

            // duration and duration1 are fetched separately, and each must be present. The
            // containers durationContainer and durationContainer1 follow the same rule a few
            // lookups later.
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.duration1;
            TextView duration1 = ViewBindings.findChildViewById(rootView, id);
            if (duration1 == null) {
                break missingId;
            }

            id = R.id.durationContainer;
            ConstraintLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
            if (durationContainer == null) {
                break missingId;
            }

            id = R.id.durationContainer1;
            ConstraintLayout durationContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (durationContainer1 == null) {
                break missingId;
            }

            id = R.id.enableCallTextId;
            TextView enableCallTextId = ViewBindings.findChildViewById(rootView, id);
            if (enableCallTextId == null) {
                break missingId;
            }

            id = R.id.end;
            TextView end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.endContainer;
            ConstraintLayout endContainer = ViewBindings.findChildViewById(rootView, id);
            if (endContainer == null) {
                break missingId;
            }

            id = R.id.endTv;
            TextView endTv = ViewBindings.findChildViewById(rootView, id);
            if (endTv == null) {
                break missingId;
            }

            id = R.id.everyDayContainerId;
            ConstraintLayout everyDayContainerId = ViewBindings.findChildViewById(rootView, id);
            if (everyDayContainerId == null) {
                break missingId;
            }

            id = R.id.everyDaySwitchId;
            ImageView everyDaySwitchId = ViewBindings.findChildViewById(rootView, id);
            if (everyDaySwitchId == null) {
                break missingId;
            }

            id = R.id.everyDayText;
            TextView everyDayText = ViewBindings.findChildViewById(rootView, id);
            if (everyDayText == null) {
                break missingId;
            }

            // img1 to img4 follow the same pattern. Each must be an ImageView somewhere beneath
            // the root.
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.specificTimeContainerId;
            ConstraintLayout specificTimeContainerId = ViewBindings.findChildViewById(rootView, id);
            if (specificTimeContainerId == null) {
                break missingId;
            }

            id = R.id.specificTimeTv;
            TextView specificTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (specificTimeTv == null) {
                break missingId;
            }

            // start, startContainer and startTv are three distinct ids, each checked for presence
            // on its own.
            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.startContainer;
            ConstraintLayout startContainer = ViewBindings.findChildViewById(rootView, id);
            if (startContainer == null) {
                break missingId;
            }

            id = R.id.startTv;
            TextView startTv = ViewBindings.findChildViewById(rootView, id);
            if (startTv == null) {
                break missingId;
            }

            // Fetched as a plain View because it is not stored directly. It is only handed to
            // ToolbarBinding.bind, so the concrete type at this id is whatever that method
            // accepts.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Whatever checks ToolbarBinding.bind performs on
            // the toolbar's own children take effect here, before the ids after toolbar are
            // examined.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.whatsappCallerNameSwitchId;
            ImageView whatsappCallerNameSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (whatsappCallerNameSwitchId == null) {
                break missingId;
            }

            // The ScrollView lookup. Its child views are found by the other lookups in this
            // method, since findChildViewById searches beneath the root rather than only its
            // direct children.
            id = R.id.whatsappScreenScroller;
            ScrollView whatsappScreenScroller = ViewBindings.findChildViewById(rootView, id);
            if (whatsappScreenScroller == null) {
                break missingId;
            }

            id = R.id.whatsappSettingSwitchContainerId;
            ConstraintLayout whatsappSettingSwitchContainerId = ViewBindings.findChildViewById(rootView, id);
            if (whatsappSettingSwitchContainerId == null) {
                break missingId;
            }

            id = R.id.whatsappSwitchId;
            ImageView whatsappSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (whatsappSwitchId == null) {
                break missingId;
            }

            // The last lookup. Once it passes, every local variable is non-null, which is the
            // precondition for calling the constructor.
            id = R.id.whatsappTitleSwitchId;
            ImageView whatsappTitleSwitchId = ViewBindings.findChildViewById(rootView, id);
            if (whatsappTitleSwitchId == null) {
                break missingId;
            }

            // The cast of rootView is checked only here, after all lookups have passed. So a wrong
            // root type surfaces as ClassCastException at this point, unless a lookup fails first.
            // The argument list repeats the constructor's parameter order exactly, with the
            // toolbar's slot receiving the nested binding.
            return new FragmentDontDisturbBinding((ConstraintLayout) rootView,
                    announceSaveContactDesText, announceSaveContactText, announceUnknownNumberDesText,
                    announceUnknownNumberText, announceWhatsappMessageId, announcementContentContainerId,
                    announcementContentContainerId1, announcementContentContainerId3,
                    announcementTextId, announcementTextId3, batteryFullDesText, batteryFullId,
                    batteryFullSwitchId, batteryFullText, batteryLowDesText, batteryLowId,
                    batteryLowSwitchId, batteryLowText, chargerConnectedDesText, chargerConnectedId,
                    chargerConnectedSwitchId, chargerConnectedText, chargerDisconnectedDesText,
                    chargerDisconnectedId, chargerDisconnectedSwitchId, chargerDisconnectedText,
                    covered, d1, d2, d3, d4, d5, d6, d7, daysContainer, duration, duration1,
                    durationContainer, durationContainer1, enableCallTextId, end, endContainer, endTv,
                    everyDayContainerId, everyDaySwitchId, everyDayText, img1, img2, img3, img4,
                    specificTimeContainerId, specificTimeTv, start, startContainer, startTv, binding_toolbar,
                    whatsappCallerNameSwitchId, whatsappScreenScroller, whatsappSettingSwitchContainerId,
                    whatsappSwitchId, whatsappTitleSwitchId);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry. For
        // example, if announceSaveContactText is the first view not found, the name ends in
        // id/announceSaveContactText, which tells the reader which XML element to add or rename.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException with the resource name appended to a fixed prefix.
        // Callers that catch it get the name of only one missing view, even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
