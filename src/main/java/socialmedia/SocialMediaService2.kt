package socialmedia

import elements.ElementService

/**
 * The social media service as the client's refresh accessor hands it out.
 */
interface SocialMediaService2 : ElementService
