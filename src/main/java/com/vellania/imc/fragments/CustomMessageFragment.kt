/*
 * Renders HTML messages one at a time in a text view, moving to the next on each Continue tap and
 * removing itself when none are left. onViewCreated sets fonts, then setupListeners shows the
 * first message and wires the button to showNextMessage. Each message goes through displayMessage,
 * which rewrites relative links, strips style blocks and parses what is left as HTML.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.databinding.FragmentCustomMessageBinding
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding

/**
 * Shows the constructor's messages one per Continue tap and removes itself after the last one.
 * Rebuilt by the system after a restart, it has no messages and removes itself at once.
 */
class CustomMessageFragment(private val customMessages: ArrayList<String> = arrayListOf()
) : Fragment(R.layout.fragment_custom_message) {

    private val binding by viewBinding(FragmentCustomMessageBinding::bind)

    /**
     * Index of the next message to show, running from 0 up to customMessages.size; it also equals
     * the number of messages already shown.
     */
    private var messageIndex = 0
    private var pendingMessages: ArrayList<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.customMessageContinueButton.typeface = AppFonts.getRobotoRegular()
        binding.customMessageTextView.typeface = AppFonts.getRobotoRegular()

        setupListeners()
    }

    private fun setupListeners() {

        // Shows the first message straight away, so the text view is not left empty; with an empty
        // list this closes the fragment instead.
        setMessages(customMessages)

        binding.customMessageContinueButton.setOnClickListener {
            showNextMessage()
        }
    }

    fun showNextMessage() {

        // With two messages, view setup shows message 0 (index becomes 1), a tap shows message 1
        // (index becomes 2), and the next tap finds 2 == size and closes.
        if (messageIndex == customMessages.size) {
            closeFragment()
            return
        }

        val message = customMessages[messageIndex]
        messageIndex++
        displayMessage(message)
    }

    // prefixes relative link targets with the portal host
    private fun absolutizeLinks(html: String):String {
        var returnedHtml = html
        val pattern = """<a href="(.*?)"(.*?)>(.*?)</a>"""
        pattern.toRegex().findAll(html).forEach {
            val url = it.groupValues[1]
            if (!url.startsWith("http")) {
                returnedHtml = returnedHtml.replace("href=\"$url\"","href=\"https://portal.example" + url + "?rtn=90000101&" + resources.getString(R.string.custom_message_disable_search_list_cta) + "\"")
            }
        }

        return returnedHtml
    }

    fun closeFragment() {
        // Does nothing when no activity is attached; commit schedules the removal instead of
        // running it immediately.
        activity?.run {
            supportFragmentManager?.beginTransaction()?.remove(this@CustomMessageFragment)?.commit()
        }
    }

    fun setMessages(customMessages: ArrayList<String>) {
        pendingMessages = customMessages
        showNextMessage()
    }

    fun displayMessage(message: String) {

        var htmlNoStyle = absolutizeLinks(message)
        // strip embedded style blocks, each up to its own closing tag
        val pattern = """(?><style(.*?)>[\s\S]*?</style>)"""
        pattern.toRegex().findAll(htmlNoStyle, 0).forEach {
            htmlNoStyle = htmlNoStyle.replace(it.value, "")
        }
        binding.customMessageTextView.text = HtmlCompat.fromHtml(htmlNoStyle, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // make the links clickable
        binding.customMessageTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.customMessageTextView.typeface = AppFonts.getRobotoRegular()
        binding.customMessageContinueButton.typeface = AppFonts.getRobotoRegular()
    }
}
