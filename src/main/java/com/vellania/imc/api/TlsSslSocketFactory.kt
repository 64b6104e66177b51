/*
 * Wraps a TLS socket factory from a default-initialized SSLContext. Each socket returned by its
 * five createSocket overloads runs through enableTls, which narrows the enabled protocols before
 * the caller gets the socket. Cipher-suite queries go straight to the delegate.
 */
package com.vellania.imc.api

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * The platform's TLS socket factory with only TLS 1.2 and later enabled on every socket it makes.
 */
class TlsSslSocketFactory : SSLSocketFactory() {
    /**
     * Passing null key managers, trust managers and random source makes SSLContext use the
     * platform default for each.
     */
    private val delegate: SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Sockets that are not SSLSockets pass through unchanged.
     */
    private fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Keeps only exact matches, in their supported order. For example, a socket supporting
            // [TLSv1, TLSv1.1, TLSv1.2, TLSv1.3] ends up with [TLSv1.2, TLSv1.3] enabled, and a
            // socket that supports neither ends up with an empty list.
            socket.enabledProtocols = socket.supportedProtocols.filter { it == "TLSv1.2" || it == "TLSv1.3" }.toTypedArray()
        }
        return socket
    }
}
