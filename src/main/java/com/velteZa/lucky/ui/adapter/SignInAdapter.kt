/*
 * Extends RecyclerView.Adapter directly and uses an inner SignInHolder as its holder type; every
 * override throws NullPointerException, so the adapter returns no count and creates or binds no
 * holder.
 */
package com.velteZa.lucky.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SignInAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw NullPointerException()

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder as SignInHolder
        throw NullPointerException()
    }

    // 定义ViewHolder类
    inner class SignInHolder protected constructor() : RecyclerView.ViewHolder(null as View){

    }

}
