/**
 * JAXB classes of the xresponse XML documents.
 */
@XmlSchema(namespace = "http://xml.netbeans.org/examples/targetNS", elementFormDefault = XmlNsForm.QUALIFIED)
package org.vallenix.server.service.xml.xresponse;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
