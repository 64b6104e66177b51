package io.files

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

/**
 * Lazy sequence of the files under root, and each iterator call starts a fresh walk. Directories
 * at maxDepth are returned but not entered.
 */
class FileTreeWalk private constructor(
    private val root: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * Public entry point, with no callbacks and unlimited depth.
     */
    constructor(start: File, direction: FileWalkDirection) : this(
        start,
        direction,
        null,
        null,
        null
    )

    /**
     * Returns an iterator walking through files.
     */
    override fun iterator(): Iterator<File> = FileTreeIterator()

    private abstract class FileTreeWalkState(val root: File) {
        /**
         * Calculate next file object in this file walk
         */
        abstract fun next(): File?
    }

    private abstract class DirectoryState(rootDir: File) : FileTreeWalkState(rootDir)

    // Stack of directory states.
// Current state is put on top of this stack.
    private inner class FileTreeIterator : AbstractIterator<File>() {
        /**
         * One state per open directory, innermost on top. The stack size is the depth compared
         * with maxDepth.
         */
        private val state: ArrayDeque<FileTreeWalkState> = ArrayDeque<FileTreeWalkState>()

        /**
         * Returns the root once, then null so the state is popped.
         */
        private inner class SingleFileState(rootFile: File) : FileTreeWalkState(rootFile) {
            private var visited = false
            override fun next(): File? {
                return if (!visited) {
                    visited = true
                    root
                } else null
            }
        }

        /**
         * Files are returned bottom-up (subdirectories first, then the parent directory).
         * Notice, that this is not "zero-time snapshot" -- if directories are changed when walker is
         * walking, result can be weird.
         * But we can assume, that if directory, on which walker is, is deleted, walker will not get there again
         */
        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            // Has this directory been visited
            private var rootVisited = false

            // Children of this directory, listed on the first call
            private var children = null as Array<File>?

            // Whether listing the children failed
            private var failed = false

            private var indexChild = 0

            override fun next(): File? {
                // List the children on the first call
                if (!failed && children == null) {
                    // A directory rejected by onEnter yields nothing, not even itself, and onLeave
                    // is not called.
                    onEnter?.let {
                        if (!it(root)) return null
                    }
                    // listFiles gives null when the directory cannot be read. The failure is
                    // reported once, and the directory itself is still returned.
                    children = root.listFiles()
                    if (children == null) {
                        onFail?.invoke(
                            root,
                            AccessDeniedException(
                                file = root,
                                reason = "Cannot list files in a directory"
                            )
                        )
                        failed = true
                    }
                }

                // Children come before the directory itself. A child directory is pushed and
                // walked fully before the next sibling.
                if (children != null && indexChild < children!!.size) {
                    return children!![indexChild++]
                } else if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    // onLeave runs on the call after the directory was returned, and the null that
                    // follows pops this state.
                    onLeave?.invoke(root)
                }

                return null
            }
        }

        /**
         * Files are visited top to bottom, starting with the root (this file).
         * Notice, that this is not "zero-time snapshot" -- if directories are changed when walker is
         * walking, result can be weird.
         * But we can assume, that if directory, on which walker is, is deleted, walker will not get there again
         */
        private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited = false

            // Children of this directory, listed after the root has been returned
            private var children = null as Array<File>?

            // Index of the next child to return
            private var indexChild = 0

            /**
             * Calculation of next item walking carefully.
             * Children files array and current position is used for that.
             */
            override fun next(): File? {
                if (!rootVisited) {
                    // A rejected directory is skipped entirely, without onLeave.
                    onEnter?.let { if (!it(root)) return null }
                    rootVisited = true
                    return root
                } else {
                    var arrayChildren = children
                    // Once all children are returned, the directory is left and this state is
                    // popped.
                    if (arrayChildren != null && indexChild >= arrayChildren.size) {
                        onLeave?.invoke(root)
                        return null
                    } else {
                        if (arrayChildren == null) {
                            // Listing waits until the directory itself has been returned.
                            arrayChildren = root.listFiles()
                            children = arrayChildren

                            if (arrayChildren == null) {
                                onFail?.invoke(
                                    root,
                                    AccessDeniedException(
                                        file = root,
                                        reason = "Cannot list files in a directory"
                                    )
                                )
                            }

                            // For an unreadable or empty directory, onLeave follows the directory
                            // at once.
                            if (arrayChildren == null || arrayChildren.isEmpty()) {
                                onLeave?.invoke(root)
                                return null
                            }
                        }
                        return arrayChildren[indexChild++]
                    }
                }
            }
        }

        // Get next file from the top of the stack. If top directory is over,
// then remove it from stack and go to parent.
        private fun gotoNext(): File? {
            while (true) {
                // An empty stack ends the walk.
                val topState = state.peek() ?: return null
                val file = topState.next()
                if (file == null)
                    // This directory is done, so the loop resumes with the parent's next child.
                    state.pop()
                else if (file == topState.root || !file.isDirectory || state.size >= maxDepth)
                    return file
                else
                    state.push(directoryState(file))
            }
        }

        init {

            // The root is walked either as a directory or as a single file
            if (root.isDirectory) {
                state.push(directoryState(root))
            } else if (root.isFile) {
                state.push(SingleFileState(root))
            } else {
                // A root that is neither a directory nor a file gives an empty sequence.
                done()
            }
        }

        // Picks the directory state for the walk direction
        private fun directoryState(rootDir: File): DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(rootDir)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(rootDir)
            }
        }

        override fun computeNext() {
            // gotoNext returns null only once every state has been popped.
            val next = gotoNext()
            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }
    }
}
