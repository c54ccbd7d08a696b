package com.drarotro.easycapture.core.services.scripting;

import com.drarotro.common.utils.DataUtil;
import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor;
import com.drarotro.easycapture.core.business.document.builder.DocIndexScriptExtractor;
import com.drarotro.easycapture.core.business.flatDetections.index.DocumentIndexInfo;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.template.DocumentType;
import com.drarotro.easycapture.core.template.Template;

import java.util.List;
import java.util.Objects;

import javax.inject.Singleton;
import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.openjdk.nashorn.api.scripting.ScriptObjectMirror;

import play.Logger;

/**
 * Evaluates the JavaScript of script extractors (Nashorn, without access to Java).
 */
@Singleton
public class ScriptService {

	private static final Logger.ALogger logger = Logger.of(ScriptService.class);

	private final ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine("--no-java");

	/**
	 * The script sees, under their extractor's name, the values of the other indexes of the same
	 * unit and group (amounts as numbers, the rest as text), and "buyerID" and "documentType" (its
	 * name) when known. Its last value is the index's value.
	 *
	 * @return the index of the extractor in this unit and group, null when the script fails or
	 *         gives nothing
	 */
	public IndexInfo evaluateScriptedIndex(DocIndexScriptExtractor pExtractor, List<DocumentIndexInfo> pIndexInfos, int pIdUnit, String pGroupID, DocumentBean pBean,
			Template pTemplate, DocumentType pDocumentType) {
		if (pExtractor == null || pExtractor.getScript() == null) {
			return null;
		}
		Bindings bindings = this.engine.createBindings();
		for (DocumentIndexInfo indexInfo : pIndexInfos) {
			DocIndexExtractor extractor = pTemplate.getExtractorByID(indexInfo.getId());
			if (extractor != null && extractor != pExtractor && extractor.getName() != null && indexInfo.getIdUnit() == pIdUnit
					&& Objects.equals(indexInfo.getGroupID(), pGroupID)) {
				Object value = extractor.getValueType() == DocIndexExtractor.VALUE_TYPE.AMOUNT ? DataUtil.parseStringAmountToDouble(indexInfo.getValue()) : indexInfo.getValue();
				bindings.put(extractor.getName(), value);
			}
		}
		if (pBean != null) {
			bindings.put("buyerID", pBean.getBuyerID());
		}
		if (pDocumentType != null) {
			bindings.put("documentType", pDocumentType.getName());
		}
		Object result;
		try {
			result = this.engine.eval(pExtractor.getScript(), bindings);
		} catch (ScriptException | RuntimeException e) {
			logger.warn("Script of extractor " + pExtractor.getName() + " failed: " + e.getMessage());
			return null;
		}
		if (result == null || ScriptObjectMirror.isUndefined(result) || (result instanceof Double && ((Double) result).isNaN())) {
			return null;
		}
		String value = result.toString();
		return value.isEmpty() ? null : new IndexInfo(pExtractor.getId(), value, pIdUnit, pGroupID);
	}
}
