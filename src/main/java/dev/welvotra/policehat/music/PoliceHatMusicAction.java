package dev.welvotra.policehat.music;

/**
 * What the client should do with the hat's music this tick.
 */
public enum PoliceHatMusicAction {

    /** Nothing to do this tick: leave whatever is playing alone and start nothing new. */
    NONE,

    /** Start the sound now. */
    START,

    /** Stop the sound at once - the hat came off, music was disabled, or the settings changed mid-play. */
    STOP
}
