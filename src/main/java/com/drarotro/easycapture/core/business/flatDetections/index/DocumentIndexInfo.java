package com.drarotro.easycapture.core.business.flatDetections.index;

import com.drarotro.easycapture.core.business.document.builder.DocIndexExtractor.VALUE_TYPE;

import java.util.List;
import java.util.Objects;

/**
 * An index kept in a document's indexes, with the value type of its extractor.
 */
public class DocumentIndexInfo extends IndexInfo {

	private VALUE_TYPE valueType;

	public DocumentIndexInfo() {
	}

	public DocumentIndexInfo(IndexInfo pIndexInfo, VALUE_TYPE pValueType) {
		super(pIndexInfo.getId(), pIndexInfo.getValue(), pIndexInfo.getIdUnit(), pIndexInfo.getGroupID());
		setLockValue(pIndexInfo.getLockValue());
		this.valueType = pValueType;
	}

	public VALUE_TYPE getValueType() {
		return this.valueType;
	}

	public void setValueType(VALUE_TYPE pValueType) {
		this.valueType = pValueType;
	}

	/**
	 * Gives the index of the list with the same extractor, unit and group the value and lock of
	 * this one; adds it when the list has no such index.
	 */
	public static void update(List<DocumentIndexInfo> pIndexInfos, IndexInfo pIndexInfo) {
		for (DocumentIndexInfo indexInfo : pIndexInfos) {
			if (Objects.equals(indexInfo.getId(), pIndexInfo.getId()) && indexInfo.getIdUnit() == pIndexInfo.getIdUnit()
					&& Objects.equals(indexInfo.getGroupID(), pIndexInfo.getGroupID())) {
				indexInfo.setValue(pIndexInfo.getValue());
				indexInfo.setLockValue(pIndexInfo.getLockValue());
				return;
			}
		}
		pIndexInfos.add(new DocumentIndexInfo(pIndexInfo, pIndexInfo instanceof DocumentIndexInfo ? ((DocumentIndexInfo) pIndexInfo).getValueType() : null));
	}
}
