/*
 * Binds each follow/fan list row: a circular avatar loaded with a placeholder, the nickname, and a
 * follow button styled from the row's is_focus flag. The current user's id and login state are
 * read from UserPrefs once in the constructor and cached in two fields, which convert reads for
 * every row. refreshUserSettings reloads them, so rows bound after it reflect a new login.
 */
package com.selvitro.data.business.simulation.mvp.followfans;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvitro.data.business.simulation.R;
import com.selvitro.data.http.core.bean.simulation.focusfans.GetUserFocusAndFansListPaginateBean;

import java.util.List;

import app.util.UserPrefs;

public class FollowAndFansAdapter extends BaseQuickAdapter<GetUserFocusAndFansListPaginateBean, BaseViewHolder> {
    /**
     * Cached copies of the UserPrefs values; they stay as they were after a login change until
     * refreshUserSettings is called.
     */
    private String currentUserId = null;
    private boolean loggedIn = false;

    public FollowAndFansAdapter(List<GetUserFocusAndFansListPaginateBean> data) {
        super(R.layout.item_follow_or_fans, data);
        currentUserId = UserPrefs.getUserId();
        loggedIn = UserPrefs.isLoggedIn();
    }

    public void refreshUserSettings() {
        currentUserId = UserPrefs.getUserId();
        loggedIn = UserPrefs.isLoggedIn();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetUserFocusAndFansListPaginateBean bean) {
        ImageView imageView = helper.getView(R.id.iv_header);

        Glide.with(getContext())
                .load(bean.getAvatar_url())
                .placeholder(R.mipmap.def_header)
                .circleCrop()
                .into(imageView);

        helper.setText(R.id.tv_user_name, bean.getNickname());

        TextView TVFollowOp = helper.getView(R.id.tv_btn_op_follow);

        // loggedIn is tested first, so when logged out the id comparison is skipped and the button
        // is shown; when logged in, the row for the user's own account hides it.
        if (loggedIn && currentUserId.equals(bean.getId())) {
            TVFollowOp.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row view can still carry the
            // previous row's state.
            TVFollowOp.setVisibility(View.VISIBLE);

            // An is_focus of 1 picks the solid red background with white text; any other value
            // picks the outlined drawable with red text.
            if (bean.getIs_focus() == 1) {
                TVFollowOp.setText("关注");
                TVFollowOp.setBackground(getContext().getDrawable(R.drawable.sp_btn_sol_red_follow));
                TVFollowOp.setTextColor(Color.WHITE);
            } else {
                TVFollowOp.setText("已关注");
                TVFollowOp.setBackground(getContext().getDrawable(R.drawable.sp_btn_sol_white_str_red_follow));
                TVFollowOp.setTextColor(Color.parseColor("#FD4949"));
            }
        }
    }
}
