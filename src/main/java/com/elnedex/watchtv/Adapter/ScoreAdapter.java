/*
 * Binds MatchScore items to score rows and opens a detail screen when a row is tapped. The item
 * list is the same object as the activity's matches list. The click listener must be a
 * ScoreClickBridge, through which each row's onClick reaches that activity. onCreateViewHolder
 * only ever builds a ScoreViewHolder, which onBindViewHolder fills. Empty score or over strings
 * hide their views, and the note decides whether the row shows a start-time preview, the server's
 * status and note, or a finished message.
 */
package com.elnedex.watchtv.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.elnedex.watchtv.C_Crick_Pre_DetailsScoreAct;
import com.elnedex.watchtv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppConfig;
import unnamed.MatchScore;

public final class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast from the raw list, not copied. Each element must be a MatchScore, because
     * onBindViewHolder casts every item it binds.
     */
    public final List<Object> items;
    public final ScoreAdapter.OnScoreClickListener listener;
    /**
     * Starts as the activity and is replaced by the parent view's context in onCreateViewHolder;
     * the Glide image loads use it.
     */
    public Context context;

    public ScoreAdapter(ArrayList itemList, C_Pre_MatchLive_ScoreActivity activity, ScoreClickBridge listener) {
        this.items = (List<java.lang.Object>) itemList;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        List<Object> itemList = this.items;
        if (itemList == null) {
            return 0;
        } else {
            return itemList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true for this adapter, because onCreateViewHolder returns only ScoreViewHolder.
        if (holder instanceof ScoreAdapter.ScoreViewHolder) {
            ScoreAdapter.ScoreViewHolder viewHolder = (ScoreAdapter.ScoreViewHolder) holder;
            Object item = this.items.get(position);
            MatchScore score = (MatchScore) item;
            viewHolder.seriesName.setText(score.seriesName);
            viewHolder.team1Name.setText(score.team1Name);
            viewHolder.team2Name.setText(score.team2Name);
            viewHolder.matchDate.setText(score.matchDate);
            // Glide shows flag12 until the team image URL loads, and keeps it if the load gives
            // nothing.
            Glide.with(this.context).load(score.team1Image).placeholder(R.drawable.flag12).into(viewHolder.team1Logo);
            Glide.with(this.context).load(score.team2Image).placeholder(R.drawable.flag12).into(viewHolder.team2Logo);

            // Each of the four score and over strings is checked on its own, so a team with a
            // score but an empty over shows only the score.
            if (score.team1Score.equals("")) {
                viewHolder.team1Score.setVisibility(View.GONE);
            } else {
                viewHolder.team1Score.setVisibility(View.VISIBLE);
                viewHolder.team1Score.setText(score.team1Score);
            }

            if (score.team1Over.equals("")) {
                viewHolder.team1Over.setVisibility(View.GONE);
            } else {
                viewHolder.team1Over.setVisibility(View.VISIBLE);
                viewHolder.team1Over.setText(score.team1Over);
            }

            if (score.team2Score.equals("")) {
                viewHolder.team2Score.setVisibility(View.GONE);
            } else {
                viewHolder.team2Score.setVisibility(View.VISIBLE);
                viewHolder.team2Score.setText(score.team2Score);
            }

            if (score.team2Over.equals("")) {
                viewHolder.team2Over.setVisibility(View.GONE);
            } else {
                viewHolder.team2Over.setVisibility(View.VISIBLE);
                viewHolder.team2Over.setText(score.team2Over);
            }

            String note = score.note;

            String status = score.status;
            String timestamp = score.timestamp;
            // Matches "Starts Soon" exactly. The timestamp string is in seconds, so it is
            // multiplied by 1000 before being formatted as hh:mm aa in the default time zone.
            if (note.equals("Starts Soon")) {
                viewHolder.matchStatus.setText("Preview");
                viewHolder.matchStatus.setTextColor(Color.parseColor("#009270"));
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");

                long startSeconds = Long.parseLong(timestamp);
                String startTime = timeFormat.format(new Date(startSeconds * 1000L));
                viewHolder.matchNote.setText("Starts at: " + startTime);
            } else {
                // Other rows show the server's status unchanged. A note that is empty or "null" is
                // replaced just below.
                viewHolder.matchStatus.setText(status);
                viewHolder.matchNote.setText(note);
            }

            // This sets the final matchNote text for the other rows: the note itself, or "Match
            // Recently Finished" when the note is empty or the literal string "null".
            if (!note.isEmpty() && !note.equals("null") && !note.equals("Starts Soon")) {
                viewHolder.matchNote.setText(note);
            } else if (note.isEmpty() || note.equals("null")) {
                viewHolder.matchNote.setText("Match Recently Finished");
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This runs on every inflate, so the context given to the constructor only matters until
        // the first view holder is created.
        this.context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return (ScoreAdapter.ScoreViewHolder) (new ScoreAdapter.ScoreViewHolder(inflater.inflate(R.layout.crick_main_live_scoreitemview, parent, false), this.listener));
    }

    @Override
    public final long getItemId(int position) {
        // Ids are only positions, so they change whenever the list order changes.
        return (long) position;
    }

    public final class ScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ScoreAdapter.OnScoreClickListener listener;
        public TextView seriesName;
        public TextView matchDate;
        public TextView matchNote;
        public TextView matchStatus;
        public ImageView team1Logo;
        public ImageView team2Logo;
        public TextView team1Name;
        public TextView team2Name;
        public TextView team1Score;
        public TextView team2Score;
        public TextView team1Over;
        public TextView team2Over;

        /**
         * Looks up every child view once, so each bind can set values without calling findViewById
         * again.
         */
        public ScoreViewHolder(View itemView, ScoreAdapter.OnScoreClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.seriesName = (TextView) itemView.findViewById(R.id.seriesNameTv);
            this.matchStatus = (TextView) itemView.findViewById(R.id.matchStatusTv);
            this.team1Logo = (ImageView) itemView.findViewById(R.id.team1Img);
            this.team1Name = (TextView) itemView.findViewById(R.id.t1NameTv);
            this.team1Score = (TextView) itemView.findViewById(R.id.t1ScoreTv);
            this.team1Over = (TextView) itemView.findViewById(R.id.team1Over);
            this.team2Logo = (ImageView) itemView.findViewById(R.id.team2Img);
            this.team2Name = (TextView) itemView.findViewById(R.id.t2NameTv);
            this.team2Score = (TextView) itemView.findViewById(R.id.t2ScoreTv);
            this.team2Over = (TextView) itemView.findViewById(R.id.team2Over);
            this.matchDate = (TextView) itemView.findViewById(R.id.matchPlayDateTv);
            this.matchNote = (TextView) itemView.findViewById(R.id.matchNoteStatusTv);
            // The holder handles taps on the whole row and reads its current adapter position at
            // the moment of the tap.
            itemView.setOnClickListener(this);
        }

        /**
         * Reads the clicked match from the activity's matches list through ScoreClickBridge, so
         * pos must still index that list. AppConfig carries the scorecard url (the match id with
         * "live" made "scorecard") and the live flag to C_Crick_Pre_DetailsScoreAct.
         */
        @Override
        public final void onClick(View v) {
            ScoreAdapter.OnScoreClickListener clickListener = this.listener;
            if (clickListener != null) {
                int pos = this.getAdapterPosition();
                // Any listener other than ScoreClickBridge fails this cast with a
                // ClassCastException.
                ScoreClickBridge interfaceTest = (ScoreClickBridge) clickListener;
                String url = ((MatchScore) interfaceTest.responseListener.scoreActivity.matches.get(pos)).matchId;
                // replace changes every "live" in the id, so "a/live/b" becomes "a/scorecard/b".
                url = url.replace("live", "scorecard");
                AppConfig.url = url;
                AppConfig.liveLoad = true;
                interfaceTest.responseListener.scoreActivity.startActivity(new Intent(interfaceTest.responseListener.scoreActivity, C_Crick_Pre_DetailsScoreAct.class));

            }
        }
    }

    /**
     * An empty marker type. The adapter only stores it and passes it on, and the row click casts
     * it to ScoreClickBridge.
     */
    public interface OnScoreClickListener {

    }
}
