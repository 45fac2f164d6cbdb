/*
 * List adapter for downloaded files. Each row shows a Music entry's file name, path and an icon
 * chosen by extension. The row's more button opens a menu to delete or share that file. Deleting
 * asks for confirmation, then removes the file from disk and the row from the list. Rows are
 * recycled through a ViewHolder kept in the view tag.
 */
package com.elradex.mp3.downloader.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elradex.mp3.downloader.R;
import com.elradex.mp3.downloader.bean.Music;
import com.elradex.mp3.downloader.utils.FileUtils_web;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedAdapter_web extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter; getMusics hands out this live list, so callers that change it must
     * call notifyDataSetChanged themselves.
     */
    private List<Music> musics = new ArrayList<>();

    public DownloadedAdapter_web(Context context) {
        this.context = context;
    }

    public List<Music> getMusics() {
        return musics;
    }

    public void addAll(List<Music> musics) {
        this.musics.addAll(musics);
        notifyDataSetChanged();
    }

    /**
     * Unlike addAll and both remove methods, this does not call notifyDataSetChanged, so the view
     * refreshes only when a later call notifies.
     */
    public void clear() {
        musics.clear();
    }

    public void remove(Music music) {
        musics.remove(music);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        musics.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Music getItem(int position) {
        return musics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id shifts down by one when a row above it is
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Music music = musics.get(position);

        ViewHolder viewHolder;
        // A null convertView means no row is free to reuse, so the layout is inflated and its four
        // child views are cached once in a ViewHolder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_download_web, null);
            viewHolder.tvTitle_web = convertView.findViewById(R.id.tv_title_web);
            viewHolder.ivMore_web = convertView.findViewById(R.id.iv_more_web);
            viewHolder.tvPath_web = convertView.findViewById(R.id.tv_path_web);
            viewHolder.ivPic_web = convertView.findViewById(R.id.iv_pic_web);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle_web.setText(music.getFileName());
        viewHolder.tvPath_web.setText(music.getPath());
        // Matching is by suffix, is case-sensitive and stops at the first match; for example
        // "song.MP3" matches no branch and gets the unknown icon.
        if (music.getFileName().endsWith(".mp3")) {
            viewHolder.ivPic_web.setImageResource(R.mipmap.mp3);
        } else if (music.getFileName().endsWith(".mp4")) {
            viewHolder.ivPic_web.setImageResource(R.mipmap.mp4_mp3juices);
        } else if (music.getFileName().endsWith(".m4a")) {
            viewHolder.ivPic_web.setImageResource(R.mipmap.m4a_web);
        } else if (music.getFileName().endsWith(".3gp")) {
            viewHolder.ivPic_web.setImageResource(R.mipmap.gp3_mp3juices);
        } else {
            viewHolder.ivPic_web.setImageResource(R.mipmap.unkown);
        }

        // The listener is set again on every call, so a recycled row's button acts on the music
        // and position it now shows, not on the ones it showed before.
        viewHolder.ivMore_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_more_web) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(music.getTitle());
                    builder.setItems(R.array.download_music_dialog, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Items come from the download_music_dialog array: index 0 deletes and
                            // index 1 shares the file at music's path. Any other index does
                            // nothing.
                            switch (which) {
                                case 0:
                                    deleteMusic(music, position);
                                    break;
                                case 1:
                                    FileUtils_web.shareFile(context, new File(music.getPath()));
                                    break;

                            }


                        }
                    });
                    builder.show();
                }
            }
        });

        return convertView;
    }


    /**
     * Asks for confirmation first. On confirm, the row is dropped by the position captured when
     * the row was bound, not looked up again by music.
     */
    private void deleteMusic(final Music music, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final String fileName = music.getFileName();
        // The delete_music string is formatted with the file name, so the prompt names the file
        // that will be removed.
        builder.setMessage(context.getString(R.string.delete_music, fileName));
        builder.setPositiveButton("delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(music.getPath());
                // A file that is already gone only loses its row; a failed delete keeps the row.
                if (!file.exists() || file.delete()) {
                    remove(position);
                } else {
                    Toast.makeText(context, context.getString(R.string.delete_music_fail, fileName), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("Cannel", null);
        builder.show();
    }


    /**
     * Caches the row's child views on its tag, so reused rows skip findViewById.
     */
    class ViewHolder {
        TextView tvTitle_web;
        TextView tvPath_web;

        ImageView ivMore_web;
        ImageView ivPic_web;
    }


}
