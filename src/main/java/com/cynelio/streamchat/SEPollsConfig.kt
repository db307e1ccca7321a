package com.cynelio.streamchat

/**
 * Public polls configuration model for SDK consumers.
 */
class SEPollsConfig {
    /** Whether multiple answers are enabled. */
    var multipleAnswersEnabled: Boolean = false

    /** Whether anonymous polls are enabled. */
    var anonymousPollEnabled: Boolean = false

    /** Whether voters may suggest options. */
    var suggestOptionEnabled: Boolean = false

    /** Whether voters may add comments. */
    var addCommentsEnabled: Boolean = false

    /**
     * Maximum votes per voter. Default is 1.
     */
    var maxVotesPerPerson: Int = 1
}
