package model

/**
 * An event model that ElementWriter serializes into a batch.
 */
interface Element
