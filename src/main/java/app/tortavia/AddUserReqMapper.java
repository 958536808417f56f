/*
 * Maps an AddUserReqEntity to the network model by passing identification, email, name, surname
 * and phone to its constructor in that order, and returns null for null input. The reverse mapping
 * returns null for any input.
 */
package app.tortavia;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.tortavia.requests.AddUserReqWSModel;
import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;

public class AddUserReqMapper extends Mapper<AddUserReqWSModel, AddUserReqEntity> {
    @javax.inject.Inject
    public AddUserReqMapper() {
    }

    @Override
    public AddUserReqWSModel toRemote(AddUserReqEntity addUserReqEntity) {
        if (addUserReqEntity == null) {
            return null;
        }
        return new AddUserReqWSModel(addUserReqEntity.getIdentification(), addUserReqEntity.getEmail(), addUserReqEntity.getName(), addUserReqEntity.getSurname(), addUserReqEntity.getPhone());
    }

    @Override
    public AddUserReqEntity toDomain(AddUserReqWSModel addUserReqWSModel) {
        return null;
    }
}
