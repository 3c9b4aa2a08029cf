/*
 * Holds the bound image and text views for the tutorial header row.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextViewsBinding

class HeaderViewHolder(val binding: ImageTextViewsBinding) :
    RecyclerView.ViewHolder(binding.root)
