/*
 * Supplies a grid with nine buttons labelled 0 to 8, each 55 by 55 px. A ButtonClickListener on
 * each button passes the button's own number to callback.enterRuns when it is tapped. The buttons
 * are created once in the constructor and reused for every position the grid asks for.
 */
package com.belratia.score.graphics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ButtonGridAdapter extends BaseAdapter
{
    Button buttons[];
    NumberPadDialog callback;
    private Context context;

    public ButtonGridAdapter(Context context, NumberPadDialog callback)
    {
        buttons = new Button[9];
        this.context = context;
        this.callback = callback;
        for(int i = 0; i < 9; i++)
        {
            buttons[i] = new Button(this.context);
            buttons[i].setText("" + i);
            buttons[i].setClickable(true);
            buttons[i].setEnabled(true);
            buttons[i].setTextSize(20);
            buttons[i].setHapticFeedbackEnabled(true);
            buttons[i].setLayoutParams(new AbsListView.LayoutParams(55, 55));
            // Each listener holds index i, so tapping the button labelled "5" passes 5 to
            // enterRuns.
            buttons[i].setOnClickListener(new ButtonClickListener(this, i));
        }
    }

    public int getCount()
    {
        return buttons.length;
    }

    public Object getItem(int position)
    {
        return buttons[position];
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        Button button;
        if(convertView == null)
        {
            button = new Button(context);
            button.setText((new StringBuilder()).append("").append(position).toString());
            button.setLayoutParams(new AbsListView.LayoutParams(55, 55));
        } else
        {
            button = (Button)convertView;
        }
        // Whatever convertView holds, the result is always the button built in the constructor for
        // this position.
        return buttons[position];
    }
}
