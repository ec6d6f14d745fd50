package com.belravel.common.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A BaseAdapter over an ArrayList; subclasses build each row from its item.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter
{
    protected ArrayList<T> items;
    protected LayoutInflater inflate;
    protected ViewFormatter format;

    public ArrayListAdapter(Context context, ArrayList<T> items)
    {
        this.items = items;
        this.inflate = LayoutInflater.from(context);
        this.format = new ViewFormatter();
    }

    protected abstract View getView(View existing, T item, int position);

    public boolean isEnabled(T item)
    {
        return true;
    }

    public int getItemViewType(T item)
    {
        return 0;
    }

    public void setItems(ArrayList<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public T getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getView(convertView, items.get(position), position);
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return isEnabled(items.get(position));
    }

    @Override
    public int getItemViewType(int position)
    {
        return getItemViewType(items.get(position));
    }
}
