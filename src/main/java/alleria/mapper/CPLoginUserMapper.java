/*
 * Turns the user part of a network login response into the domain user entity, filling defaults
 * where the response leaves fields null.
 */
package alleria.mapper;

import com.telretra.app.data.network.model.alleria.response.CPLoginUserWSModel;
import com.telretra.app.domain.model.alleria.TypeCPGender;
import com.telretra.app.domain.model.alleria.response.CPLoginUserEntity;

import app.errors2.DateUtils;
import app.errors2.Mapper;

import javax.inject.Inject;

public class CPLoginUserMapper extends Mapper<CPLoginUserWSModel, CPLoginUserEntity> {
	
	@Inject
	public CPLoginUserMapper() {
	}

	@Override
	public CPLoginUserWSModel toRemote(CPLoginUserEntity domain) {
		return null;
	}


	@Override
	public CPLoginUserEntity toDomain(CPLoginUserWSModel remote) {
		// A null response yields a null user.
		if (remote == null) return null;

		// A null id becomes -1L and a null gender falls back to TypeCPGender.getDefault(). A null
		// birth date stays null and is never passed to parseDisplayDateSafe; other fields are
		// copied as they are.
		return new CPLoginUserEntity(
				remote.getId() != null ? remote.getId().longValue() : -1L,
				remote.getCode(),
				remote.getDni(),
				remote.getEmail(),
				remote.getName(),
				remote.getSurname(),
				remote.getPhone(),
				remote.getGender() != null ? TypeCPGender.getTypeValue(remote.getGender().intValue()) : TypeCPGender.getDefault(),
				remote.getBirthDate() != null ? DateUtils.parseDisplayDateSafe(remote.getBirthDate()) : null,
				remote.getEnterprise(),
				remote.getInstance(),
				remote.getSubscription(),
				remote.getPassword());
	}
}
